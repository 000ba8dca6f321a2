/*
 * Empty class whose sole role is to carry the BindingBuildInfo annotation.
 */
package com.talravio.emeapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
