package android.support.v4.view.a;

/**
 * Makes the ab bridge that hands a provider's nodes on as platform node objects.
 */
class x
{
  public ab a(v provider)
  {
    return new x$1(this, provider);
  }
}
