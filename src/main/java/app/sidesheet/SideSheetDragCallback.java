/*
 * Supplies edge-specific geometry for a SideSheetBehavior, and the id picks the edge. Each method
 * reads the behavior's current widths, inner margin and friction at call time, so results follow
 * the latest layout. Offsets are x positions of the sheet's left side: the expanded and hidden
 * offsets bound the drag range, calculateSlideOffset maps a position onto 0 for hidden up to 1 for
 * expanded, and the release helpers decide whether the sheet settles open or hides.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.Delegate;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Case 0 handles a sheet anchored to the left edge, the other case one anchored to the right edge.
public final class SideSheetDragCallback extends Delegate {
  public final int id;
  public final SideSheetBehavior behavior;

  public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
    this.id = i;
    this.behavior = sideSheetBehavior;
  }

  @Override
  public final int getExpandedOffset() {
    switch (this.id) {
      case 0:
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // The expanded position is the parent's left plus the margin, clamped at 0.
        return Math.max(0, sideSheetBehavior.parentInnerEdge + sideSheetBehavior.innerMargin);
      default:
        SideSheetBehavior sideSheetBehavior2 = this.behavior;
        // For example, parentWidth 1080, childWidth 600 and innerMargin 24 give 456, and the
        // result is clamped to 0 when the sheet is wider than the parent.
        return Math.max(0, (sideSheetBehavior2.parentWidth - sideSheetBehavior2.childWidth) - sideSheetBehavior2.innerMargin);
    }
  }

  @Override
  public final int getHiddenOffset() {
    switch (this.id) {
      case 0:
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // The hidden position is fully off-screen with the margin included, so width 600 and
        // margin 24 give -624.
        return (-sideSheetBehavior.childWidth) - sideSheetBehavior.innerMargin;
      default:
        // When hidden, the sheet starts at the parent's right edge.
        return this.behavior.parentWidth;
    }
  }

  @Override
  public final int getMaxViewPositionHorizontal() {
    switch (this.id) {
      case 0:
        return this.behavior.innerMargin;
      default:
        return this.behavior.parentWidth;
    }
  }

  @Override
  public final int getMinViewPositionHorizontal() {
    switch (this.id) {
      case 0:
        return -this.behavior.childWidth;
      default:
        return getExpandedOffset();
    }
  }

  @Override
  public final int getOuterEdge(View view) {
    switch (this.id) {
      case 0:
        return view.getRight() + this.behavior.innerMargin;
      default:
        return view.getLeft() - this.behavior.innerMargin;
    }
  }

  @Override
  public final int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
    switch (this.id) {
      case 0:
        return coordinatorLayout.getLeft();
      default:
        return coordinatorLayout.getRight();
    }
  }

  @Override
  public final int getSheetEdge() {
    switch (this.id) {
      case 0:
        return 1;
      default:
        return 0;
    }
  }

  @Override
  public final boolean isExpandingOutwards(float f) {
    switch (this.id) {
      case 0:
        // The left sheet expands outwards for positive velocity and the right sheet for negative
        // velocity.
        return f > 0.0f;
      default:
        return f < 0.0f;
    }
  }

  @Override
  public final boolean isReleasedCloseToOriginEdge(View view) {
    switch (this.id) {
      case 0:
        // With expanded 24 and hidden -624 the threshold is (24 + 624) / 2 = 324, and a right edge
        // below that counts as close.
        return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
      default:
        int left = view.getLeft();
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // With expanded 456 and width 1080 the threshold is 768, and a left edge beyond it counts
        // as close.
        return left > (getExpandedOffset() + sideSheetBehavior.parentWidth) / 2;
    }
  }

  @Override
  public final boolean isSwipeSignificant(float velocityX, float velocityY) {
    switch (this.id) {
      case 0:
        // A swipe counts only when it is mostly horizontal and faster than 500, so vx = -800 with
        // vy = 300 qualifies.
        return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > (float)500;
      default:
        return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > (float)500;
    }
  }

  @Override
  public final int getCoplanarSiblingAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    switch (this.id) {
      case 0:
        return marginLayoutParams.leftMargin;
      default:
        return marginLayoutParams.rightMargin;
    }
  }

  @Override
  public final boolean shouldHide(View view, float f) {
    switch (this.id) {
      case 0:
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // The edge is projected by velocity times hideFriction, and the sheet hides when the
        // result's absolute value exceeds 0.5.
        return Math.abs((f * sideSheetBehavior.hideFriction) + ((float) view.getLeft())) > 0.5f;
      default:
        SideSheetBehavior sideSheetBehavior2 = this.behavior;
        return Math.abs((f * sideSheetBehavior2.hideFriction) + ((float) view.getRight())) > 0.5f;
    }
  }

  @Override
  public final float calculateSlideOffset(int i) {
    switch (this.id) {
      case 0:
        float hiddenOffset = getHiddenOffset();
        // The offset is linear from hidden to expanded: with -624 and 24, position -300 gives 324
        // / 648 = 0.5.
        return (i - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
      default:
        float f = this.behavior.parentWidth;
        // With width 1080 and expanded 456, position 768 gives 312 / 624 = 0.5, and position 1080
        // gives 0.
        return (f - i) / (f - getExpandedOffset());
    }
  }

  @Override
  public final void updateCoplanarSiblingLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams, int sheetLeft, int sheetRight) {
    switch (this.id) {
      case 0:
        // The margin changes only while the sheet's left is within the parent, and here the
        // sibling's left margin follows the sheet's right edge.
        if (sheetLeft <= this.behavior.parentWidth) {
          marginLayoutParams.leftMargin = sheetRight;
          break;
        }
        break;
      default:
        int parentWidth = this.behavior.parentWidth;
        if (sheetLeft <= parentWidth) {
          // The sibling's right margin equals the width the sheet covers, for example 1080 − 456 =
          // 624.
          marginLayoutParams.rightMargin = parentWidth - sheetLeft;
          break;
        }
        break;
    }
  }
}
