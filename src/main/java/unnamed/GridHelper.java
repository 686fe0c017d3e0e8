/*
 * A helper widget in a constraint layout that measures its child widgets and wires their anchors
 * into rows or a grid. resolveWidth and resolveHeight compute a child's size in match-constraint
 * cases, measuring again through measureChild when a percentage size changes. measureChild fills
 * the shared mMeasurer record and passes it to a measurer borrowed from the parent container.
 * performLayout dispatches on mChainStyle. Style 0 applies only the first WidgetRow in mListeners,
 * and styles 1 and 3 apply all of them. Style 2 chains mRowWidgets horizontally and mColumnWidgets
 * vertically, then pins each cell of mWidgetGrid to its header widgets.
 */
package unnamed;

import java.util.ArrayList;

public final class GridHelper extends HelperWidget {
    public float mHorizontalBias;
    public ArrayList mListeners;
    public boolean mNeedsLayout;
    public int mChainStyle;
    public ConstraintWidget[] mColumnWidgets;
    public ConstraintWidget[] mRowWidgets;
    public ConstraintWidget[] mWidgetGrid;
    public int[] mGridSizes;
    public int mGridCount;
    public int mPaddingCount;
    public int mSpacingCount;
    public int mCacheSize;
    public int mHorizontalSpacing;
    public int mHorizontalStartMargin;
    public int mHorizontalPaddingStart;
    public int mHorizontalPaddingEnd;
    public float mHorizontalWeight;
    public float mVerticalWeight;
    public int mWrapLimit;
    public int mVerticalSpacing;
    public int mVerticalPaddingStart;
    public int mVerticalPaddingEnd;
    public float mVerticalBias;
    public int mHorizontalGravity;
    public int mVerticalGravity;
    public int mHorizontalMargin;
    public int mVerticalMargin;
    public float mRowWeight;
    public float mColumnWeight;
    public ConstraintBounds mMeasurer;
    public int mFillOrder;
    public int mStartMargin;
    public int mEndMargin;
    public int mTopMargin;
    public int mBottomMargin;
    public LinearSystem mSolverPool;

    @Override
    public final void invalidateChildren() {
        // Flags every non-null child for remeasure; null slots are skipped.
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget constraintWidget = widgets[i];
            if (constraintWidget != null) {
                constraintWidget.needsRemeasure = true;
            }
        }
    }

    public final int resolveWidth(ConstraintWidget constraintWidget, int i) {
        int size;
        if (constraintWidget == null) {
            return 0;
        }
        // Returns a height, with i as the available space; the default-height mode matters only
        // when the vertical behavior is 3, and any other behavior returns the current height.
        if (constraintWidget.dimensionBehaviors[1] == 3) {
            int i2 = constraintWidget.matchConstraintDefaultHeight;
            // Mode 0 yields 0.
            if (i2 == 0) {
                return 0;
            }
            if (i2 == 2) {
                // Mode 2 is a percentage of i, e.g. 0.5 of 400 gives 200. If that differs from the
                // current height, the child is marked remeasured and measured again with vertical
                // behavior 1 and the new height.
                int i3 = (int) (constraintWidget.matchConstraintPercentHeight * i);
                if (i3 != constraintWidget.getHeight()) {
                    constraintWidget.remeasured = true;
                    measureChild(constraintWidget.dimensionBehaviors[0], constraintWidget.getWidth(), 1, i3, constraintWidget);
                }
                return i3;
            } else if (i2 == 1) {
                return constraintWidget.getHeight();
            } else {
                if (i2 == 3) {
                    // Mode 3 takes width times dimensionRatio and rounds by adding 0.5 before
                    // truncating: width 101 with ratio 0.5 gives 50.5 + 0.5 = 51.
                    return (int) ((constraintWidget.getWidth() * constraintWidget.dimensionRatio) + 0.5f);
                }
            }
        }
        // Reached for any behavior other than 3, and for modes other than 0 to 3.
        size = constraintWidget.getHeight();
        return size;
    }

    public final int resolveHeight(ConstraintWidget constraintWidget, int i) {
        int size;
        if (constraintWidget == null) {
            return 0;
        }
        // Mirrors the logic above on the horizontal axis: it returns a width, using behavior [0],
        // the default-width mode and the percent width.
        if (constraintWidget.dimensionBehaviors[0] == 3) {
            int i2 = constraintWidget.matchConstraintDefaultWidth;
            if (i2 == 0) {
                return 0;
            }
            if (i2 == 2) {
                int i3 = (int) (constraintWidget.matchConstraintPercentWidth * i);
                if (i3 != constraintWidget.getWidth()) {
                    constraintWidget.remeasured = true;
                    measureChild(1, i3, constraintWidget.dimensionBehaviors[1], constraintWidget.getHeight(), constraintWidget);
                }
                return i3;
            } else if (i2 == 1) {
                return constraintWidget.getWidth();
            } else {
                if (i2 == 3) {
                    // Height times the ratio, with the same rounding.
                    return (int) ((constraintWidget.getHeight() * constraintWidget.dimensionRatio) + 0.5f);
                }
            }
        }
        size = constraintWidget.getWidth();
        return size;
    }

    public final void measureChild(int horizontalBehavior, int width, int verticalBehavior, int height, ConstraintWidget constraintWidget) {
        ConstraintBounds constraintBounds = this.mMeasurer;
        LinearSystem linearSystem = this.mSolverPool;
        // Borrow the measurer from the nearest parent container
        while (linearSystem == null) {
            WidgetContainer container = parent;
            if (container == null) {
                break;
            }
            // The borrowed measurer is cached in mSolverPool, so later calls skip this lookup.
            this.mSolverPool = container.measurer;
            linearSystem = container.measurer;
        }
        // mMeasurer works as an in/out record: behaviors and sizes go in, and the measured size,
        // baseline flag and baseline distance come back.
        constraintBounds.horizontalBehavior = horizontalBehavior;
        constraintBounds.verticalBehavior = verticalBehavior;
        constraintBounds.horizontalDimension = width;
        constraintBounds.verticalDimension = height;
        linearSystem.measure(constraintWidget, constraintBounds);
        // Results are copied onto the widget at once, because the next measure call overwrites the
        // same record.
        constraintWidget.setWidth(constraintBounds.measuredWidth);
        constraintWidget.setHeight(constraintBounds.measuredHeight);
        constraintWidget.hasBaseline = constraintBounds.measuredHasBaseline;
        constraintWidget.setBaselineDistance(constraintBounds.measuredBaseline);
    }

    @Override
    public final void performLayout(ConstraintSolver solver, boolean z) {
        ArrayList arrayList = this.mListeners;
        // The base layout runs first, and the anchor wiring below is applied on top of it.
        super.performLayout(solver, z);
        WidgetContainer container = this.parent;
        // Right-to-left comes from the parent; without a parent the layout is treated as
        // left-to-right.
        boolean isRtl = container != null && container.isRtl;
        int i = this.mChainStyle;
        if (i != 0) {
            if (i == 1) {
                // Each row receives its index, the direction, and whether it is the last row.
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    ((WidgetRow) arrayList.get(index)).applyConstraints(index, isRtl, index == size - 1);
                }
            } else if (i == 2) {
                // Grid mode needs the sizes and both header arrays; if any of them is null, no
                // anchors are set in this pass.
                if (this.mGridSizes != null && this.mRowWidgets != null && this.mColumnWidgets != null) {
                    for (int index = 0; index < this.mGridCount; index++) {
                        // Clears earlier connections on the first mGridCount cells before
                        // reconnecting them.
                        this.mWidgetGrid[index].resetAnchors();
                    }
                    int[] gridSizes = this.mGridSizes;
                    // gridSizes[0] is the number of horizontal positions and gridSizes[1] the
                    // number of vertical positions.
                    int horizontalCount = gridSizes[0];
                    int verticalCount = gridSizes[1];
                    float bias = this.mHorizontalBias;
                    ConstraintWidget previous = null;
                    for (int position = 0; position < horizontalCount; position++) {
                        // In right-to-left mode, the horizontal order is reversed and the bias
                        // mirrored, so a bias of 0.2 becomes 0.8.
                        int index = isRtl ? (horizontalCount - position) - 1 : position;
                        if (isRtl) {
                            bias = 1.0f - this.mHorizontalBias;
                        }
                        ConstraintWidget widget = this.mRowWidgets[index];
                        // Widgets with visibility 8 are skipped and never become previous, so the
                        // chain links around them.
                        if (widget != null && widget.visibility != 8) {
                            ConstraintAnchor startAnchor = widget.left;
                            // The first member anchors to the helper's left with mStartMargin and
                            // carries the chain style and bias; the last member anchors its right
                            // edge to the helper's right with mEndMargin.
                            if (position == 0) {
                                widget.connect(startAnchor, this.left, this.mStartMargin);
                                widget.horizontalChainStyle = this.mHorizontalSpacing;
                                widget.horizontalBiasPercent = bias;
                            }
                            if (position == horizontalCount - 1) {
                                widget.connect(widget.right, this.right, this.mEndMargin);
                            }
                            // Neighbours are linked in both directions, forming a chain with
                            // mHorizontalMargin between them.
                            if (position > 0 && previous != null) {
                                ConstraintAnchor previousEnd = previous.right;
                                widget.connect(startAnchor, previousEnd, this.mHorizontalMargin);
                                previous.connect(previousEnd, startAnchor, 0);
                            }
                            previous = widget;
                        }
                    }
                    // Builds the same chain vertically, using the top and bottom margins and
                    // mVerticalMargin, with no right-to-left mirroring.
                    for (int position = 0; position < verticalCount; position++) {
                        ConstraintWidget widget = this.mColumnWidgets[position];
                        if (widget != null && widget.visibility != 8) {
                            ConstraintAnchor topAnchor = widget.top;
                            if (position == 0) {
                                widget.connect(topAnchor, this.top, this.mTopMargin);
                                widget.verticalChainStyle = this.mVerticalSpacing;
                                widget.verticalBiasPercent = this.mVerticalBias;
                            }
                            if (position == verticalCount - 1) {
                                widget.connect(widget.bottom, this.bottom, this.mBottomMargin);
                            }
                            if (position > 0 && previous != null) {
                                ConstraintAnchor previousBottom = previous.bottom;
                                widget.connect(topAnchor, previousBottom, this.mVerticalMargin);
                                previous.connect(previousBottom, topAnchor, 0);
                            }
                            previous = widget;
                        }
                    }
                    for (int column = 0; column < horizontalCount; column++) {
                        for (int row = 0; row < verticalCount; row++) {
                            // Cells are numbered row-major by default: with 3 columns, column 1
                            // and row 2 give 2*3+1 = 7. Fill order 1 switches to column-major, so
                            // with 4 rows the same cell is 1*4+2 = 6.
                            int cell = (row * horizontalCount) + column;
                            if (this.mFillOrder == 1) {
                                cell = (column * verticalCount) + row;
                            }
                            ConstraintWidget[] widgetGrid = this.mWidgetGrid;
                            // Indices past the end of the grid array are skipped, so trailing
                            // positions stay empty when there are fewer cells than grid slots.
                            if (cell < widgetGrid.length) {
                                ConstraintWidget widget = widgetGrid[cell];
                                if (widget != null && widget.visibility != 8) {
                                    ConstraintWidget rowWidget = this.mRowWidgets[column];
                                    ConstraintWidget columnWidget = this.mColumnWidgets[row];
                                    // A header widget is never constrained to itself.
                                    if (widget != rowWidget) {
                                        widget.connect(widget.left, rowWidget.left, 0);
                                        widget.connect(widget.right, rowWidget.right, 0);
                                    }
                                    if (widget != columnWidget) {
                                        widget.connect(widget.top, columnWidget.top, 0);
                                        widget.connect(widget.bottom, columnWidget.bottom, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (i == 3) {
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    ((WidgetRow) arrayList.get(index)).applyConstraints(index, isRtl, index == size - 1);
                }
            }
        } else if (arrayList.size() > 0) {
            ((WidgetRow) arrayList.get(0)).applyConstraints(0, isRtl, true);
        }
        // Cleared after every style, including when grid mode skipped its wiring.
        this.mNeedsLayout = false;
    }
}
