/*
 * Every layout call rebuilds the delegate BoxLayout when the container differs or setAxis ran, and
 * the add and remove callbacks do nothing because BoxLayout reads the container's children itself.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

import javax.swing.BoxLayout;

/**
 * Stand-in for the JBuilder layout of the same name, which no registry serves. It can be built
 * before its container is known, and hands the layout on to javax.swing.BoxLayout for the
 * container it is set on. Axis values are BoxLayout's (0 X_AXIS, 1 Y_AXIS).
 */
public class BoxLayout2 implements LayoutManager2 {
  private int axis = BoxLayout.X_AXIS;
  private BoxLayout layout = null;

  public void setAxis(int axis) {
    this.axis = axis;
    layout = null;
  }

  private BoxLayout layout(Container target) {
    if (layout == null || layout.getTarget() != target)
      layout = new BoxLayout(target, axis);
    return layout;
  }

  public void addLayoutComponent(String name, Component comp) {}

  public void addLayoutComponent(Component comp, Object constraints) {}

  public void removeLayoutComponent(Component comp) {}

  public Dimension preferredLayoutSize(Container target) {
    return layout(target).preferredLayoutSize(target);
  }

  public Dimension minimumLayoutSize(Container target) {
    return layout(target).minimumLayoutSize(target);
  }

  public Dimension maximumLayoutSize(Container target) {
    return layout(target).maximumLayoutSize(target);
  }

  public float getLayoutAlignmentX(Container target) {
    return layout(target).getLayoutAlignmentX(target);
  }

  public float getLayoutAlignmentY(Container target) {
    return layout(target).getLayoutAlignmentY(target);
  }

  public void invalidateLayout(Container target) {
    layout(target).invalidateLayout(target);
  }

  public void layoutContainer(Container target) {
    layout(target).layoutContainer(target);
  }
}
