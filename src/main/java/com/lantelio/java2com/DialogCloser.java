package com.lantelio.java2com;

import java.awt.Dialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a dialog from its window's close box.
 */
class DialogCloser extends WindowAdapter {

  private Dialog dialog;

  DialogCloser(Dialog dialog) {
    this.dialog = dialog;
  }

  public void windowClosing(WindowEvent e) {
    // Only disposes the dialog; the work the dialog does on OK is skipped.
    dialog.dispose();
  }
}
