package com.draviria.core.ui.basic;

/**
 * Holds a container so that it can be scaled and rotated as a whole.
 */
public class TransformableContainer extends Container {

	public TransformableContainer(Container content) {
		setTransform(true);
		add(content);
		setSize(content.getWidth(), content.getHeight());
	}
}
