package com.lantelio.java2com;

import java.awt.Graphics;

import javax.swing.JCheckBox;

/**
 * The check box of the class tree; a dirty box (some of its classes checked)
 * shows a small square.
 */
class ClassCheckBox extends JCheckBox {

  private boolean dirty;

  void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // Draws a 5 by 5 square centred on the box, from the midpoint minus 2 to the midpoint plus 2.
    if (dirty)
      g.fillRect(getWidth() / 2 - 2, getHeight() / 2 - 2, 5, 5);
  }
}
