/*
 * Page subtype with no fields or overrides, so it parses exactly as Page does.
 */
package com.melriro.core.pages.models;

import com.melriro.core.pages.Page;

public class DeviceCalibrationV2ResultsPage extends Page
{
}
