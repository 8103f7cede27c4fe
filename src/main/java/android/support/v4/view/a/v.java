package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

/**
 * Compat node provider; a subclass answers for its virtual view hierarchy. The defaults give no node,
 * no list and no handled action.
 */
public class v
{
  public f a(int id)
  {
    return null;
  }

  public List<f> a(String text, int id)
  {
    return null;
  }

  public boolean a(int id, int action, Bundle arguments)
  {
    return false;
  }

  public f b(int focus)
  {
    return null;
  }
}
