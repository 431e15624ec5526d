package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The names panel: a tree of the global mappings and the classes, and the
 * mapping panel of the chosen node. It edits a copy of the name mappings.
 */
class ClassPropertyPanel extends JPanel implements TreeSelectionListener {

  private Hashtable nameMappings;
  DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  DefaultTreeModel model = new DefaultTreeModel(root);
  JTree tree = new JTree(model);
  MappingPanel mappingPanel;

  ClassPropertyPanel(Hashtable names, JLabel messageLabel) {
    super(new BorderLayout());
    // Edits a shallow copy, so the caller's table is unchanged until the caller takes
    // getNameMappings.
    nameMappings = (Hashtable) names.clone();

    // keys without a space are global names; the others are classes and members
    Vector globalKeys = new Vector();
    for (Enumeration e = nameMappings.keys(); e.hasMoreElements();) {
      // Concatenating with "" turns any key into text.
      String key = e.nextElement() + "";
      if (key.indexOf(' ') == -1)
        globalKeys.addElement(key);
    }
    // The global node is always the first child, so row 0 selects it.
    root.add(new ClassNode(ClassNode.KIND_GLOBAL, "", globalKeys));

    mappingPanel = new MappingPanel(nameMappings, messageLabel);
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.addTreeSelectionListener(this);
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), mappingPanel));
    model.reload();
    // Selecting the global node makes the mapping panel show it at once.
    tree.setSelectionRow(0);
  }

  void addClass(ClassInfo info) {
    root.add(new ClassNode(info));
    // Reporting only the new last child keeps the tree's expansion and selection.
    model.nodesWereInserted(root, new int[] { root.getChildCount() - 1 });
  }

  Hashtable getNameMappings() {
    return nameMappings;
  }

  public void valueChanged(TreeSelectionEvent e) {
    // Any node that is not a ClassNode leaves the mapping panel as it was.
    if (e.getPath().getLastPathComponent() instanceof ClassNode)
      mappingPanel.setCurrentClassNode((ClassNode) e.getPath().getLastPathComponent());
  }
}
