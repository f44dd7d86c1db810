/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the scene graph. Its position in the parent's space is where its anchor point lies;
 * the anchor is a fraction of its unscaled size, and the scale applies around it.
 */
public class Node {
    /** The actions run on this node, in order; none is animated here. */
    public final List<Action> actions = new ArrayList<Action>();
    private final List<Node> children = new ArrayList<Node>();
    private Node parent;
    private float x, y, anchorX = 0.5f, anchorY = 0.5f, scale = 1;
    protected float width, height;

    public void addChild(Node child) {
        addChild(child, 0);
    }

    /** z orders the drawing, and nothing is drawn here. */
    public void addChild(Node child, int z) {
        child.parent = this;
        children.add(child);
    }

    /** The child at index m, in the order they were added. */
    public Node getChild(int m) {
        return children.get(m);
    }

    public int getChildCount() {
        return children.size();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void runAction(Action action) {
        actions.add(action);
    }

    /** The touch in this node's space, whose origin is the node's bottom-left corner. */
    public WYPoint convertTouchToNodeSpace(MotionEvent event) {
        return toNodeSpace(Director.getInstance().convertToGL(event.getX(), event.getY()));
    }

    private WYPoint toNodeSpace(WYPoint point) {
        WYPoint p = parent == null ? point : parent.toNodeSpace(point);
        return WYPoint.make((p.x - x) / scale + anchorX * width, (p.y - y) / scale + anchorY * height);
    }

    public WYRect getBoundingBoxRelativeToParent() {
        return WYRect.make(x - anchorX * width * scale, y - anchorY * height * scale,
                width * scale, height * scale);
    }
}
