/*
 * SimpleTooltip calls onDismiss on a container click, before animating closed.
 */
package com.github.welravo.simpletooltip;

public interface OnTooltipDismissListener {
    void onDismiss();
}
