/*
 * Places widgets directly from anchors whose positions are already known, one axis at a time.
 * solveHorizontal and solveVertical read a widget's two side anchors, walk the sets of anchors
 * linked to them, and then do one of three things to each dependent: pin it when it is linked on
 * one side, place it by bias when it is linked on both sides, or size it when its axis code is 3.
 * They then recurse into that dependent. The boolean fields m and n on each widget are set once
 * its dependents are handled, so later calls skip it. Two helpers for x/y float pairs packed in a
 * long sit alongside.
 */
package unnamed;

import java.util.HashSet;

public abstract class ConstraintSolver {
   public static final ConstraintBounds sharedHolder = new ConstraintBounds();

   /**
    * An axis counts as fixed when its p0 code is 1 or 2, or when A() (B() vertically) is true.
    * With code 3 it is also fixed when r (s) is 0, W is 0 and t(axis) is true, or when r (s) is 1
    * and u(axis, size) is true. The result is true when both axes are fixed, or when W is positive
    * and at least one axis is. Example: W 0, horizontal code 1, vertical code 3 with s 2 and B()
    * false gives false.
    */
   public static boolean needsSolve(vo0 widget) {
      int[] behaviors = widget.p0;
      int horizontal = behaviors[0];
      int vertical = behaviors[1];
      vo0 parent = widget.T;
      if (parent == null) {
         parent = null;
      }

      if (parent != null) {
         int parentHorizontal = parent.p0[0];
      }

      if (parent != null) {
         int parentVertical = parent.p0[1];
      }

      boolean horizontalFixed;
      if (horizontal != 1 && !widget.A() && horizontal != 2 && (horizontal != 3 || widget.r != 0 || widget.W != 0.0F || !widget.t(0)) && (horizontal != 3 || widget.r != 1 || !widget.u(0, widget.q()))) {
         horizontalFixed = false;
      } else {
         horizontalFixed = true;
      }

      boolean verticalFixed;
      if (vertical != 1 && !widget.B() && vertical != 2 && (vertical != 3 || widget.s != 0 || widget.W != 0.0F || !widget.t(1)) && (vertical != 3 || widget.s != 1 || !widget.u(1, widget.k()))) {
         verticalFixed = false;
      } else {
         verticalFixed = true;
      }

      return widget.W > 0.0F && (horizontalFixed || verticalFixed) || horizontalFixed && verticalFixed;
   }

   // Propagates resolved horizontal positions to the widgets attached to this widget's anchors.
   public static void solveHorizontal(int level, ko0 system, vo0 widget, boolean flag) {
      // Skipped once m is set; m is set only for widgets that are not a BarrierWidget, so a
      // barrier can be walked again on later calls.
      if (!widget.m) {
         // A non-wo0 widget that z() and needsSolve both accept is first passed to wo0.V with a
         // fresh ConstraintBounds, before its anchors are read.
         if (!(widget instanceof wo0) && widget.z() && needsSolve(widget)) {
            wo0.V(widget, system, new ConstraintBounds());
         }

         eo0 startAnchor = widget.i(2);
         eo0 endAnchor = widget.i(4);
         // Both edge values are read once, before any dependent moves, and are reused for every
         // dependent in the loops below.
         int startValue = startAnchor.d();
         int endValue = endAnchor.d();
         HashSet startDependents = startAnchor.a;
         // Dependents are visited only when the set exists and c is true on the start anchor;
         // HashSet iteration order is unspecified, so siblings are handled in no fixed order.
         if (startDependents != null && startAnchor.c) {
            for (eo0 anchor : (HashSet<eo0>) startDependents) {
               vo0 child = anchor.d;
               int nextLevel = level + 1;
               boolean solvable = needsSolve(child);
               eo0 childStart = child.I;
               eo0 childEnd = child.K;
               if (child.z() && solvable) {
                  wo0.V(child, system, new ConstraintBounds());
               }

               boolean centered;
               eo0 target;
               // centered becomes true when the child was reached through one side and its
               // opposite side has a target f whose c is true; otherwise it stays false.
               resolveCentered: {
                  if (anchor == childStart) {
                     target = childEnd.f;
                     if (target != null && target.c) {
                        centered = true;
                        break resolveCentered;
                     }
                  }

                  if (anchor == childEnd) {
                     target = childStart.f;
                     if (target != null && target.c) {
                        centered = true;
                        break resolveCentered;
                     }
                  }

                  centered = false;
               }

               int behavior = child.p0[0];
               // A child with code 3 that needsSolve rejects is sized by fixMatchWidth, with this
               // widget as its parent. This happens only when v and u are non-negative, g0 is 8 or
               // r is 0 with W 0, x() and F are false, and the child is centered; otherwise the
               // child is left untouched.
               if (behavior == 3 && !solvable) {
                  if (behavior == 3 && child.v >= 0 && child.u >= 0 && (child.g0 == 8 || child.r == 0 && child.W == 0.0F) && !child.x() && !child.F && centered && !child.x()) {
                     fixMatchWidth(nextLevel, widget, system, child, flag);
                  }
               } else if (!child.z()) {
                  // Linked only at its start: the child begins at this anchor's value plus the
                  // child's e() and keeps width q(). For example value 100, e() 8 and width 50
                  // give J(108, 158). After the recursion, continue skips the centered check.
                  if (anchor == childStart && childEnd.f == null) {
                     int position = childStart.e() + startValue;
                     child.J(position, child.q() + position);
                     solveHorizontal(nextLevel, system, child, flag);
                     continue;
                  }

                  // Linked only at its end: the end sits at this anchor's value minus the child's
                  // e(), so 100, 8 and width 50 give J(42, 92).
                  if (anchor == childEnd && childStart.f == null) {
                     int position = startValue - childEnd.e();
                     child.J(position - child.q(), position);
                     solveHorizontal(nextLevel, system, child, flag);
                     continue;
                  }

                  // Linked on both sides: placed by bias between the two targets, unless x() is
                  // true.
                  if (centered && !child.x()) {
                     centerHorizontally(nextLevel, system, child, flag);
                  }
               }
            }
         }

         // The end anchor's dependents are handled the same way with endValue as the base; a
         // BarrierWidget skips this loop and never gets m set.
         if (!(widget instanceof BarrierWidget)) {
            HashSet endDependents = endAnchor.a;
            if (endDependents != null && endAnchor.c) {
               for (eo0 anchor : (HashSet<eo0>) endDependents) {
                  vo0 child = anchor.d;
                  int nextLevel = level + 1;
                  boolean solvable = needsSolve(child);
                  eo0 childStart = child.I;
                  eo0 childEnd = child.K;
                  if (child.z() && solvable) {
                     wo0.V(child, system, new ConstraintBounds());
                  }

                  boolean centered;
                  eo0 target;
                  resolveCentered: {
                     if (anchor == childStart) {
                        target = childEnd.f;
                        if (target != null && target.c) {
                           centered = true;
                           break resolveCentered;
                        }
                     }

                     if (anchor == childEnd) {
                        target = childStart.f;
                        if (target != null && target.c) {
                           centered = true;
                           break resolveCentered;
                        }
                     }

                     centered = false;
                  }

                  int behavior = child.p0[0];
                  if (behavior == 3 && !solvable) {
                     if (behavior == 3 && child.v >= 0 && child.u >= 0 && ((child.g0 == 8 || child.r == 0 && child.W == 0.0F) && !child.x() && !child.F && centered && !child.x())) {
                        fixMatchWidth(nextLevel, widget, system, child, flag);
                     }
                  } else if (!child.z()) {
                     if (anchor == childStart && childEnd.f == null) {
                        int position = childStart.e() + endValue;
                        child.J(position, child.q() + position);
                        solveHorizontal(nextLevel, system, child, flag);
                        continue;
                     }

                     if (anchor == childEnd && childStart.f == null) {
                        int position = endValue - childEnd.e();
                        child.J(position - child.q(), position);
                        solveHorizontal(nextLevel, system, child, flag);
                        continue;
                     }

                     if (centered && !child.x()) {
                        centerHorizontally(nextLevel, system, child, flag);
                     }
                  }
               }
            }

            widget.m = true;
         }
      }
   }

   // Adds an integer x/y pair packed in a long to a float x/y pair packed in a long.
   public static final long addPackedFloats(long packed, long offset) {
      // The long holds x in its high 32 bits and y in its low 32 bits as float bit patterns, and
      // each offset half is read as a signed int. For example x 1.5 and y 2.0 with offset (3, -1)
      // give (4.5, 1.0).
      float x = Float.intBitsToFloat((int)(packed >> 32)) + (int)(offset >> 32);
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) + (int)(offset & 4294967295L);
      // y's bits are masked to 32 bits so that sign extension of a negative pattern cannot
      // overwrite x.
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   // Rounds both halves of a packed float pair to integers and packs them again.
   public static final long roundPackedFloats(long packed) {
      // Math.round rounds halves upward, so (2.5, -1.5) becomes (3, -1).
      int roundedX = Math.round(Float.intBitsToFloat((int)(packed >> 32)));
      long mask = 4294967295L;
      long high = (long)roundedX;
      // The low half is masked because a negative int would sign-extend over the high half; the
      // left shift already drops the extension bits of the high half.
      long low = (long)Math.round(Float.intBitsToFloat((int)(packed & 4294967295L))) & mask;
      return low | high << 32;
   }

   /**
    * Both side anchors must have a non-null target f, since both are dereferenced. When the two
    * targets coincide, bias is forced to 0.5 and the offsets e() are ignored. The leftover gap is
    * split by bias, and 0.5 is added before truncation only for a positive gap. Example: targets 0
    * and 200, offsets 10, width 80 and bias 0.3 give gap 100, 30.5 truncated to 30, position 40
    * and J(40, 120).
    */
   public static void centerHorizontally(int level, ko0 system, vo0 widget, boolean flag) {
      float bias = widget.d0;
      eo0 startAnchor = widget.I;
      int start = startAnchor.f.d();
      eo0 endAnchor = widget.K;
      int end = endAnchor.f.d();
      int startWithMargin = startAnchor.e() + start;
      int endWithMargin = end - endAnchor.e();
      if (start == end) {
         bias = 0.5F;
      } else {
         start = startWithMargin;
         end = endWithMargin;
      }

      int width = widget.q();
      int gap = end - start - width;
      if (start > end) {
         gap = start - end - width;
      }

      int position = (int)(gap > 0 ? bias * (float)gap + 0.5F : bias * (float)gap) + start;
      // For reversed sides (start past end), the gap was measured the other way and the second
      // argument is position minus width.
      widget.J(position, start > end ? position - width : position + width);
      solveHorizontal(level + 1, system, widget, flag);
   }

   /**
    * parent is the widget whose anchor led here. The span runs from the start target plus e() to
    * the end target minus e(); a negative span sets nothing and does not recurse.
    */
   public static void fixMatchWidth(int level, vo0 parent, ko0 system, vo0 widget, boolean flag) {
      float bias = widget.d0;
      eo0 startAnchor = widget.I;
      int startTarget = startAnchor.f.d();
      int begin = startAnchor.e() + startTarget;
      eo0 endAnchor = widget.K;
      int finish = endAnchor.f.d() - endAnchor.e();
      if (finish >= begin) {
         int size = widget.q();
         // With g0 8 the current q() is kept unclamped. Otherwise r 2 sizes from d0 times half the
         // parent width (the parent's own q() for a wo0, else its T's), and r 0 fills the span.
         // The result is then raised to at least u and, when v is positive, capped at v.
         if (widget.g0 != 8) {
            int matchMode = widget.r;
            if (matchMode == 2) {
               int parentSize = parent instanceof wo0 ? parent.q() : parent.T.q();
               size = (int)(widget.d0 * 0.5F * (float)parentSize);
            } else if (matchMode == 0) {
               size = finish - begin;
            }

            size = Math.max(widget.u, size);
            int maxSize = widget.v;
            if (maxSize > 0) {
               size = Math.min(maxSize, size);
            }
         }

         // Example: a span from 10 to 190 with r 0, u 0 and v 100 gives size 100; bias 0.5 then
         // adds (int) 40.5 = 40 to 10, so J(50, 150).
         int position = begin + (int)(bias * (float)(finish - begin - size) + 0.5F);
         widget.J(position, size + position);
         solveHorizontal(level + 1, system, widget, flag);
      }
   }

   /**
    * Vertical counterpart of centerHorizontally, using e0, J, L, k() and K. For reversed sides it
    * measures downward: top 200, bottom 0, zero offsets, height 50 and bias 0.5 give offset 75,
    * newTop 125 and newBottom 75.
    */
   public static void centerVertically(int level, ko0 system, vo0 widget) {
      float bias = widget.e0;
      eo0 topAnchor = widget.J;
      int top = topAnchor.f.d();
      eo0 bottomAnchor = widget.L;
      int bottom = bottomAnchor.f.d();
      int topWithMargin = topAnchor.e() + top;
      int bottomWithMargin = bottom - bottomAnchor.e();
      if (top == bottom) {
         bias = 0.5F;
      } else {
         top = topWithMargin;
         bottom = bottomWithMargin;
      }

      int height = widget.k();
      int gap = bottom - top - height;
      if (top > bottom) {
         gap = top - bottom - height;
      }

      int offset = (int)(gap > 0 ? bias * (float)gap + 0.5F : bias * (float)gap);
      int newTop = top + offset;
      int newBottom = newTop + height;
      if (top > bottom) {
         newTop = top - offset;
         newBottom = newTop - height;
      }

      widget.K(newTop, newBottom);
      solveVertical(level + 1, system, widget);
   }

   /**
    * Mirrors fixMatchWidth vertically: s picks the size rule, x and y clamp it, and s 2 uses e0
    * times half the parent height.
    */
   public static void fixMatchHeight(int level, vo0 parent, ko0 system, vo0 widget) {
      float bias = widget.e0;
      eo0 topAnchor = widget.J;
      int topTarget = topAnchor.f.d();
      int begin = topAnchor.e() + topTarget;
      eo0 bottomAnchor = widget.L;
      int finish = bottomAnchor.f.d() - bottomAnchor.e();
      if (finish >= begin) {
         int size = widget.k();
         if (widget.g0 != 8) {
            int matchMode = widget.s;
            if (matchMode == 2) {
               size = (int)(bias * 0.5F * (float)(parent instanceof wo0 ? parent.k() : parent.T.k()));
            } else if (matchMode == 0) {
               size = finish - begin;
            }

            size = Math.max(widget.x, size);
            int maxSize = widget.y;
            if (maxSize > 0) {
               size = Math.min(maxSize, size);
            }
         }

         int position = begin + (int)(bias * (float)(finish - begin - size) + 0.5F);
         widget.K(position, size + position);
         solveVertical(level + 1, system, widget);
      }
   }

   // Propagates resolved vertical positions, including baselines, to the attached widgets.
   public static void solveVertical(int level, ko0 system, vo0 widget) {
      // Guarded by n, which is set at the end only for non-barrier widgets, mirroring m in the
      // horizontal pass.
      if (!widget.n) {
         if (!(widget instanceof wo0) && widget.z() && needsSolve(widget)) {
            wo0.V(widget, system, new ConstraintBounds());
         }

         // i(3) and i(5) take the roles that i(2) and i(4) have horizontally; their values are
         // read once before the loops.
         eo0 topAnchor = widget.i(3);
         eo0 bottomAnchor = widget.i(5);
         int topValue = topAnchor.d();
         int bottomValue = bottomAnchor.d();
         HashSet topDependents = topAnchor.a;
         if (topDependents != null && topAnchor.c) {
            for (eo0 anchor : (HashSet<eo0>) topDependents) {
               vo0 child = anchor.d;
               int nextLevel = level + 1;
               boolean solvable = needsSolve(child);
               eo0 childTop = child.J;
               eo0 childBottom = child.L;
               if (child.z() && solvable) {
                  wo0.V(child, system, new ConstraintBounds());
               }

               boolean centered;
               // The same centered test as the horizontal pass, written as one expression.
               if (anchor == childTop && childBottom.f != null && childBottom.f.c || anchor == childBottom && childTop.f != null && childTop.f.c) {
                  centered = true;
               } else {
                  centered = false;
               }

               int behavior = child.p0[1];
               // Code 3 in p0[1] with needsSolve false goes to fixMatchHeight under the vertical
               // limits y and x, s and y().
               if (behavior == 3 && !solvable) {
                  if (behavior == 3 && child.y >= 0 && child.x >= 0 && (child.g0 == 8 || child.s == 0 && child.W == 0.0F) && !child.y() && !child.F && centered && !child.y()) {
                     fixMatchHeight(nextLevel, widget, system, child);
                  }
               } else if (!child.z()) {
                  // Top-only link: value 40, e() 4 and height 20 give K(44, 64).
                  if (anchor == childTop && childBottom.f == null) {
                     int position = childTop.e() + topValue;
                     child.K(position, child.k() + position);
                     solveVertical(nextLevel, system, child);
                     continue;
                  }

                  // Bottom-only link: 40 minus e() 4 gives bottom 36, so K(16, 36).
                  if (anchor == childBottom && childTop.f == null) {
                     int position = topValue - childBottom.e();
                     child.K(position - child.k(), position);
                     solveVertical(nextLevel, system, child);
                     continue;
                  }

                  if (centered && !child.y()) {
                     centerVertically(nextLevel, system, child);
                  }
               }
            }
         }

         // The bottom anchor's dependents and the baseline pass run only for widgets that are not
         // a BarrierWidget.
         if (!(widget instanceof BarrierWidget)) {
            HashSet bottomDependents = bottomAnchor.a;
            if (bottomDependents != null && bottomAnchor.c) {
               for (eo0 anchor : (HashSet<eo0>) bottomDependents) {
                  vo0 child = anchor.d;
                  int nextLevel = level + 1;
                  boolean solvable = needsSolve(child);
                  eo0 childTop = child.J;
                  eo0 childBottom = child.L;
                  if (child.z() && solvable) {
                     wo0.V(child, system, new ConstraintBounds());
                  }

                  boolean centered;
                  if (anchor == childTop && childBottom.f != null && childBottom.f.c || anchor == childBottom && childTop.f != null && childTop.f.c) {
                     centered = true;
                  } else {
                     centered = false;
                  }

                  int behavior = child.p0[1];
                  if (behavior == 3 && !solvable) {
                     if (behavior == 3 && child.y >= 0 && child.x >= 0 && ((child.g0 == 8 || child.s == 0 && child.W == 0.0F) && !child.y() && !child.F && centered && !child.y())) {
                        fixMatchHeight(nextLevel, widget, system, child);
                     }
                  } else if (!child.z()) {
                     if (anchor == childTop && childBottom.f == null) {
                        int position = childTop.e() + bottomValue;
                        child.K(position, child.k() + position);
                        solveVertical(nextLevel, system, child);
                        continue;
                     }

                     if (anchor == childBottom && childTop.f == null) {
                        int position = bottomValue - childBottom.e();
                        child.K(position - child.k(), position);
                        solveVertical(nextLevel, system, child);
                        continue;
                     }

                     if (centered && !child.y()) {
                        centerVertically(nextLevel, system, child);
                     }
                  }
               }
            }

            // Baseline pass: a child is placed from i(6)'s value plus the link's e(), and only
            // when the link lands on the child's own M anchor.
            eo0 baselineAnchor = widget.i(6);
            if (baselineAnchor.a != null && baselineAnchor.c) {
               int baselineValue = baselineAnchor.d();
               for (eo0 anchor : (HashSet<eo0>) baselineAnchor.a) {
                  vo0 child = anchor.d;
                  int nextLevel = level + 1;
                  boolean solvable = needsSolve(child);
                  eo0 childBaseline = child.M;
                  if (child.z() && solvable) {
                     wo0.V(child, system, new ConstraintBounds());
                  }

                  // Skipped for code 3 rejected by needsSolve, for any child where z() is true, or
                  // for a link that arrives at an anchor other than M.
                  if (child.p0[1] == 3 && !solvable || child.z() || anchor != childBaseline) {
                     continue;
                  }

                  int position = anchor.e() + baselineValue;
                  // The child moves only when E is set. top is the position minus a0 and bottom
                  // adds V, so 120, 15 and 40 give 105 and 145; Z and the J, L and M anchors are
                  // then written and l is set. The recursion below runs either way.
                  if (child.E) {
                     int top = position - child.a0;
                     int bottom = child.V + top;
                     child.Z = top;
                     child.J.l(top);
                     child.L.l(bottom);
                     childBaseline.l(position);
                     child.l = true;
                  }

                  solveVertical(nextLevel, system, child);
               }
            }

            widget.n = true;
         }
      }
   }
}
