/*
 * Splits a comma separated class list into an AWT list and lets the user add typed names or remove
 * the chosen one. On OK it rewrites the caller's StringBuffer in place with the items joined by
 * commas. The buffer is shared with the caller, so closing the dialog any other way leaves it
 * untouched.
 */
package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

/**
 * Edits the comma separated class list of the classic window: add a name,
 * remove the chosen one, OK writes the list back.
 */
class ClassListEditorDialog extends Dialog implements ActionListener {

  private StringBuffer classList;
  List classes = new List(10);
  TextField newName = new TextField(40);
  Button addButton = new Button(Messages.ADD);
  Button removeButton = new Button(Messages.REMOVE);
  Button okButton = new Button(Messages.OK);

  ClassListEditorDialog(Frame owner, StringBuffer classList) {
    super(owner, Messages.CLASS_DIALOG_TITLE, true);
    this.classList = classList;
    // Each token is trimmed, so "a, b" gives the items a and b; StringTokenizer yields nothing
    // between adjacent commas.
    for (StringTokenizer st = new StringTokenizer(classList.toString(), ","); st.hasMoreTokens();)
      classes.add(st.nextToken().trim());

    Panel top = new Panel(new BorderLayout());
    top.add(new Label(Messages.EXISTING_CLASSES_INTERFACES), BorderLayout.NORTH);
    top.add(classes, BorderLayout.CENTER);
    Panel name = new Panel(new BorderLayout());
    name.add(new Label(Messages.NEW_NAME), BorderLayout.WEST);
    name.add(newName, BorderLayout.CENTER);
    Panel buttons = new Panel();
    buttons.add(addButton);
    buttons.add(removeButton);
    buttons.add(okButton);
    Panel bottom = new Panel(new BorderLayout());
    bottom.add(name, BorderLayout.NORTH);
    bottom.add(buttons, BorderLayout.SOUTH);
    add(top, BorderLayout.CENTER);
    add(bottom, BorderLayout.SOUTH);

    addButton.addActionListener(this);
    newName.addActionListener(this);
    removeButton.addActionListener(this);
    okButton.addActionListener(this);
    addWindowListener(new DialogCloser(this));
    pack();
  }

  public void actionPerformed(ActionEvent e) {
    // Enter in the text field counts as Add, and a name of only blanks is ignored.
    if ((e.getSource() == addButton || e.getSource() == newName) && newName.getText().trim().length() > 0) {
      classes.add(newName.getText().trim());
      newName.setText("");
    } else if (e.getSource() == removeButton && classes.getSelectedIndex() != -1) {
      classes.remove(classes.getSelectedIndex());
    } else if (e.getSource() == okButton) {
      // The buffer is cleared first and a comma is written before every item but the first, so
      // items A and B give "A,B" with no trailing comma.
      classList.setLength(0);
      String[] items = classes.getItems();
      for (int i = 0; i < items.length; i++)
        classList.append(i == 0 ? "" : ",").append(items[i]);
      dispose();
    }
  }
}
