/*
 * Declares two yes-or-no checks: whether a view's content may currently be pulled down or pulled
 * up.
 */
package com.valmetix.activity.widget.pulltorefreshwebview;

public interface Pullable
{
  public abstract boolean canPullDown();

  public abstract boolean canPullUp();
}
