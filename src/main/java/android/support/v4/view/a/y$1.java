package android.support.v4.view.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class y$1
  implements ad
{
  final y b;
  final v a;
  
  y$1(y outer, v delegate)
  {
    b = outer;
    a = delegate;
  }
  
  @Override
  public Object a(int id)
  {
    f node = a.a(id);
    if (node == null) {
      return null;
    }
    return node.a();
  }
  
  @Override
  public List<Object> a(String text, int id)
  {
    List<f> nodes = a.a(text, id);
    List<Object> result = null;
    if (nodes != null) {
      result = new ArrayList<>();
      int count = nodes.size();
      for (int i = 0; i < count; i++) {
        result.add(nodes.get(i).a());
      }
    }
    return result;
  }
  
  @Override
  public boolean a(int id, int action, Bundle arguments)
  {
    return a.a(id, action, arguments);
  }
  
  @Override
  public Object b(int id)
  {
    f node = a.b(id);
    if (node == null) {
      return null;
    }
    return node.a();
  }
}
