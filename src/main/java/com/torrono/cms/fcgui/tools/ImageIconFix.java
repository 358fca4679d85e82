package com.torrono.cms.fcgui.tools;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * An ImageIcon whose width and height are 0, not -1, when the image could not be loaded, so a
 * caller that tests for a zero size (GuiResourceHandler) sees the failed load.
 */
public class ImageIconFix extends ImageIcon
{
    public ImageIconFix(Image image)
    {
        super(image);
    }

    public ImageIconFix(URL location)
    {
        super(location);
    }

    public int getIconWidth()
    {
        return Math.max(0, super.getIconWidth());
    }

    public int getIconHeight()
    {
        return Math.max(0, super.getIconHeight());
    }
}
