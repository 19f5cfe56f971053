/*
 * Holds a byte payload with four optional Long values and converts it to and from the five-element
 * list used on the message channel. Index 0 holds data and indices 1 to 4 hold the values in
 * order, so fromList and toList must keep that same order.
 */
package app.messages;

import java.util.ArrayList;

/** A byte payload with four optional numeric values, converted to and from the channel's list form. */
public final class RtcPacket {
  public byte[] data;

  public Long firstValue;

  public Long secondValue;

  public Long thirdValue;

  public Long fourthValue;

  /**
   * Expects at least five elements, or it throws IndexOutOfBoundsException; the element at index 0
   * must be a byte[] or null.
   */
  public static RtcPacket fromList(ArrayList __pigeon_list) {
    RtcPacket pigeonResult = new RtcPacket();
    pigeonResult.data = (byte[]) __pigeon_list.get(0);
    Object firstValue = __pigeon_list.get(1);
    // The channel can deliver small numbers as Integer, and the conditional promotes both branches
    // to long, so an Integer 7 is stored as Long 7; any other non-null type throws
    // ClassCastException.
    pigeonResult.firstValue =
        (firstValue == null)
            ? null
            : ((firstValue instanceof Integer) ? (Integer) firstValue : (Long) firstValue);
    Object secondValue = __pigeon_list.get(2);
    pigeonResult.secondValue =
        (secondValue == null)
            ? null
            : ((secondValue instanceof Integer) ? (Integer) secondValue : (Long) secondValue);
    Object thirdValue = __pigeon_list.get(3);
    pigeonResult.thirdValue =
        (thirdValue == null)
            ? null
            : ((thirdValue instanceof Integer) ? (Integer) thirdValue : (Long) thirdValue);
    Object fourthValue = __pigeon_list.get(4);
    pigeonResult.fourthValue =
        (fourthValue == null)
            ? null
            : ((fourthValue instanceof Integer) ? (Integer) fourthValue : (Long) fourthValue);
    return pigeonResult;
  }

  public final ArrayList toList() {
    ArrayList<Object> pigeonResult = new ArrayList<>(5);
    pigeonResult.add(data);
    pigeonResult.add(firstValue);
    pigeonResult.add(secondValue);
    pigeonResult.add(thirdValue);
    pigeonResult.add(fourthValue);
    return pigeonResult;
  }
}
