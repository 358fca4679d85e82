package com.torrono.cms.fc.util;

import com.torrono.cms.fcgui.tools.ImageIconFix;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Deals with loading of images and icons from the resource directory.
 *  
 */
public class GuiResourceHandler {

  // Return image when none is found
  private static Image notFoundImage;

  /**
   * Load the image icon with the specified resource path.
   *  
   */
  public static ImageIcon loadImageIcon(String resPath) {

    // The placeholder is built on the first call only and shared by every later call. It is used
    // both when no URL is found and when the loaded icon has no size.
    if (notFoundImage == null) {
      // Create an "image not found" red square with a black border and a black X.
      final int w = 15;
      final int h = 15;
      int[] pix = new int[w * h];
      int index = 0;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          // Border pixels plus the two diagonals x == y and x == w - y are black, which draws the
          // X. Every other pixel is red.
          if (x == 0 || y == 0 || x == w - 1 || y == h - 1 || x == y || x == w - y) {
            pix[index++] = Color.black.getRGB();
          }
          else {
            pix[index++] = Color.red.getRGB();
          }
        }
      }
      notFoundImage = Toolkit.getDefaultToolkit().createImage(
          new MemoryImageSource(w, h, pix, 0, w));
    }

    ImageIcon ic;
    URL url = ResourceHandler.getResourceURL(resPath);
    if (url == null) {
      ic = new ImageIconFix(notFoundImage);
    }
    else {
      ic = new ImageIconFix(url);
    }
    // A zero width or height counts as a failed load, so a URL that resolves to an unusable image
    // still shows the placeholder.
    if (ic.getIconHeight() == 0 || ic.getIconWidth() == 0) {
      ic = new ImageIconFix(notFoundImage);
    }

    return ic;

  }
}
