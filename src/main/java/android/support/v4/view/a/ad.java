package android.support.v4.view.a;

/**
 * Bridge of ab that can also find the focused node of a focus type.
 */
interface ad
  extends ab
{
  Object b(int focus);
}
