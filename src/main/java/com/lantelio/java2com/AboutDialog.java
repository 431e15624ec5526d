/*
 * Builds a modal About box with labels stacked in one column and an OK button. The version line is
 * filled in from the runtime's version. Both OK and the window's close box dispose the dialog.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Version;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The About box: product, tool, version and copyright lines, and OK.
 */
class AboutDialog extends Dialog implements ActionListener {

  AboutDialog(Frame owner) {
    super(owner, Messages.ABOUT_DIALOG_TITLE, true);
    // Zero rows and one column let the grid grow by one row per component added, so each label
    // gets a full-width line.
    setLayout(new GridLayout(0, 1));
    add(new Label(Messages.ABOUT_PRODUCT_NAME, Label.CENTER));
    add(new Label(Messages.ABOUT_TOOL_NAME, Label.CENTER));
    add(new Label(Messages.translate(Messages.PRODUCT_VERSION, Version.getVersion()), Label.CENTER));
    add(new Label(Messages.ABOUT_COPYRIGHT_1, Label.CENTER));
    add(new Label(Messages.ABOUT_COPYRIGHT_2, Label.CENTER));
    Panel buttons = new Panel();
    Button ok = new Button(Messages.OK);
    ok.addActionListener(this);
    buttons.add(ok);
    add(buttons);
    addWindowListener(new DialogCloser(this));
    pack();
    setLocationRelativeTo(owner);
  }

  public void actionPerformed(ActionEvent e) {
    dispose();
  }
}
