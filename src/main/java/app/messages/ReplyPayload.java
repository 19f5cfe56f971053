/*
 * Holds four nullable fields and flattens them into, or rebuilds them from, the positional list
 * the codec carries as this type's body.
 */
package app.messages;

import java.util.ArrayList;
import java.util.List;

/** Message sent through the codec under tag 180, as a four-element list. */
public final class ReplyPayload {
  public String title;

  public List items;

  public List tags;

  public Boolean enabled;

  public final ArrayList toList() {
    ArrayList<Object> toListResult = new ArrayList<Object>(4);
    toListResult.add(title);
    toListResult.add(items);
    toListResult.add(tags);
    toListResult.add(enabled);
    return toListResult;
  }

  /**
   * Reads positions 0 to 3 in the order toList wrote them. A list shorter than four throws
   * IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException. Null
   * elements simply leave the field null.
   */
  public static ReplyPayload fromList(ArrayList list) {
    ReplyPayload pigeonResult = new ReplyPayload();
    Object title = list.get(0);
    pigeonResult.title = (String) title;
    Object items = list.get(1);
    pigeonResult.items = (List) items;
    Object tags = list.get(2);
    pigeonResult.tags = (List) tags;
    Object enabled = list.get(3);
    pigeonResult.enabled = (Boolean) enabled;
    return pigeonResult;
  }
}
