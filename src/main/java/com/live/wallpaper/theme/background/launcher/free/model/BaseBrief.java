/*
 * Serializable base for brief items, where each concrete subclass must supply a preview string.
 */
package com.live.wallpaper.theme.background.launcher.free.model;

import java.io.Serializable;

public abstract class BaseBrief implements Serializable {

    public abstract String getPreview();
}
