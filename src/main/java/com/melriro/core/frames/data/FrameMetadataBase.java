/*
 * Declares an empty Serializable type that has no fields or methods of its own.
 */
package com.melriro.core.frames.data;

import java.io.Serializable;

public class FrameMetadataBase
	implements Serializable {
}
