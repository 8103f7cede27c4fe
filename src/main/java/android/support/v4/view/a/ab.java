package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

/**
 * Bridge to a platform node provider: node for an id, nodes for a text search, action on a node.
 */
interface ab
{
  Object a(int id);

  List<Object> a(String text, int id);

  boolean a(int id, int action, Bundle arguments);
}
