/*
 * Builds a zero-thickness guideline widget whose single anchor stands for every side.
 * setOrientation picks which anchor that is. addToSolver then ties it to the parent's matching
 * pair of edges by a left margin, a right margin or a bias. Once the solver has run, applyToSolver
 * reads the anchor's solved value back into the widget's position and size. setMargin marks the
 * guideline dirty. The next addToSolver then pins the anchor to that fixed value and clears the
 * flag.
 */
package app.layout.constraint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

public final class Guideline extends ConstraintWidget {

   /**
    * Set by setMargin and cleared by the next addToSolver that finds a final value on the anchor,
    * so a pinned value is applied once.
    */
   public boolean dirty;
   /**
    * Each of the three positioning values uses -1 as "unset". addToSolver takes the first one set,
    * in the order leftMargin, rightMargin, horizontalBias.
    */
   public float horizontalBias;
   public int leftMargin;
   public int rightMargin;
   public int orientation;
   public ConstraintAnchor anchor;

   public Guideline() {
     horizontalBias = -1f;
     leftMargin = -1;
     rightMargin = -1;
     anchor = this.topAnchor;
     orientation = 0;
     // The guideline exposes one anchor, so the anchor list and every slot of the anchors array
     // point at the same object.
     this.anchorList.clear();
     this.anchorList.add(anchor);
     int count = anchors.length;
     for (int i = 0; i < count; i++){
       anchors[i] = anchor;
     }
   }

   @Override
   public final void addToSolver(@NotNull LinearSystem system, boolean optimize) {
     ConstraintWidgetContainer parent = (ConstraintWidgetContainer) this.parent;
     if (parent == null) {
       return;
     }
     ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
     ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
     ConstraintWidget p = this.parent;
     // 2 is the parent's wrap-content behaviour
     boolean filling = p != null && p.dimensionBehaviors[0] == 2;
     // In orientation 0 the guideline is positioned between the parent's top and bottom edges, and
     // filling checks the parent's second dimension behaviour instead of the first.
     if (this.orientation == 0) {
       left = parent.getAnchor(ConstraintAnchor.Type.TOP);
       right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
       p = this.parent;
       filling = p != null && p.dimensionBehaviors[1] == 2;
     }
     // When dirty and the anchor holds a final value, the anchor is fixed to that value and the
     // margin equations below are skipped. Only the bounding inequalities still apply while the
     // parent fills.
     if (this.dirty) {
       if (this.anchor.hasFinalValue) {
         SolverVariable guide = system.createObjectVariable(this.anchor);
         system.addEquality(guide, this.anchor.getFinalValue());
         if (this.leftMargin != -1) {
           if (filling) {
             system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
           }
         } else if (this.rightMargin != -1 && filling) {
           SolverVariable end = system.createObjectVariable(right);
           system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
           system.addGreaterThan(end, guide, 0, 5);
         }
         this.dirty = false;
         return;
       }
     }

     // The margin equation ties the anchor to the parent's start edge, for example leftMargin 24
     // gives guide = left + 24. While the parent fills, the end edge is also kept at or beyond the
     // guide.
     if (this.leftMargin != -1) {
       SolverVariable guide = system.createObjectVariable(this.anchor);
       system.addEquality(guide, system.createObjectVariable(left), this.leftMargin, 8);
       if (filling) {
         system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
       }
     } else if (this.rightMargin != -1) {
       SolverVariable guide = system.createObjectVariable(this.anchor);
       SolverVariable end = system.createObjectVariable(right);
       // The margin is negated to measure back from the end edge, for example rightMargin 16 gives
       // guide = end - 16.
       system.addEquality(guide, end, -this.rightMargin, 8);
       if (filling) {
         system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
         system.addGreaterThan(end, guide, 0, 5);
       }
     } else if (this.horizontalBias != -1.0F) {
       SolverVariable guide = system.createObjectVariable(this.anchor);
       SolverVariable end = system.createObjectVariable(right);
       float bias = this.horizontalBias;
       // The row puts a weight of -1 on the guide and a weight of bias on the end edge before it
       // is handed to the system.
       ArrayRow row = system.createRow();
       row.variables.put(guide, -1.0F);
       row.variables.put(end, bias);
       system.addConstraint(row);
     }
   }

   @Override
   public final boolean allowedInBarrier() {
     return true;
   }

   @Nullable
   @Override
   public final ConstraintAnchor getAnchor(@NotNull ConstraintAnchor.Type anchorType) {
      // Ordinals 1 and 3 return the anchor only in orientation 1, and ordinals 2 and 4 only in
      // orientation 0. Any other type, or a type that does not match the orientation, gets null.
      int ordinal = anchorType.ordinal();
      ConstraintAnchor result;
      switch(ordinal) {
      case 1:
      case 3:
         result = this.orientation == 1 ? this.anchor : null;
         break;
      case 2:
      case 4:
         result = this.orientation == 0 ? this.anchor : null;
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public final boolean isDirty() {
      return this.dirty;
   }

   @Override
   public final boolean isDirtyAnchors() {
      return this.dirty;
   }

   /**
    * Stores the margin as the anchor's final value rather than in leftMargin or rightMargin, so it
    * takes effect through the dirty path of addToSolver.
    */
   public final void setMargin(int margin) {
      this.anchor.setFinalValue(margin);
      this.dirty = true;
   }

   /**
    * Changing orientation swaps the single anchor between left and top and repoints every slot at
    * it. Setting the current orientation again leaves everything as it is.
    */
   public final void setOrientation(int orientation) {
      if (this.orientation != orientation) {
         this.orientation = orientation;
         this.anchorList.clear();
         if (this.orientation == 1) {
            this.anchor = this.leftAnchor;
         } else {
            this.anchor = this.topAnchor;
         }

         this.anchorList.add(this.anchor);
         ConstraintAnchor[] list = this.anchors;
         int length = list.length;

         for(int i = 0; i < length; ++i) {
            list[i] = this.anchor;
         }
      }

   }

   @Override
   public final void applyToSolver(@NotNull LinearSystem system, boolean optimize) {
      // Orientation 1 yields a vertical line at x = solved value spanning the parent's height with
      // width 0. Otherwise the result is a horizontal line at y = solved value spanning the
      // parent's width with height 0.
      if (this.parent == null) {
         return;
      }

      ConstraintAnchor anchor = this.anchor;
      system.getClass();
      int value = LinearSystem.getObjectVariableValue(anchor);
      if (this.orientation == 1) {
         this.x = value;
         this.y = 0;
         this.setHeight(this.parent.getHeight());
         this.setWidth(0);
      } else {
         this.x = 0;
         this.y = value;
         this.setWidth(this.parent.getWidth());
         this.setHeight(0);
      }

   }
}
