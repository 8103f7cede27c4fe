package android.support.v4.view.a;

/**
 * Makes the ad bridge that hands a provider's nodes on as platform node objects.
 */
class y
{
  public ad a(v provider)
  {
    return new y$1(this, provider);
  }
}
