/*
 * Extends Flutter's StandardMessageCodec so that each custom message class travels as one tag byte
 * followed by that class's field list, which the standard codec then encodes. writeValue picks the
 * tag from the runtime class and calls toList, while readValueOfType maps the tag back to a class
 * and calls its static fromList. Both methods recurse through the base codec, so custom objects
 * nested inside lists or maps are tagged and rebuilt the same way. The tag-to-class table in the
 * two methods must agree entry for entry, or bytes decode into the wrong class or fail on a cast.
 */
package app.messages;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Codec for the custom message classes, tagged 128..203; all other values go to the standard codec. */
public final class MessageCodec2 extends StandardMessageCodec {

  /**
   * One shared codec for all callers. The class adds no fields, so every caller can use this
   * instance instead of constructing its own.
   */
  public static final MessageCodec2 INSTANCE = new MessageCodec2();

  /**
   * The base codec's readValue calls this after it has consumed the tag byte, so the buffer is
   * positioned at the start of the value's body. Each custom case reads that body with readValue,
   * and the result must be an ArrayList. Anything else makes the cast throw ClassCastException
   * before fromList runs.
   */
  @Override
  public final Object readValueOfType(byte type, ByteBuffer buffer) {
    // Java bytes are signed, so every tag above 127 arrives as a negative byte, and the labels
    // cast the int to byte to match it. For example, 128 becomes -128, 180 becomes -76 (180 - 256)
    // and 203 becomes -53. Plain int labels such as 180 would not compile, because they lie
    // outside the byte range.
    switch (type) {
      case (byte) 128:
        // readValue dispatches back through this overridden method. Any list element that is
        // itself a tagged custom value is therefore rebuilt before Settings2.fromList receives the
        // list.
        return Settings2.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 129:
        return Bounds.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 130:
        return RtcPacket.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 131:
        return SubscribeSubStreamArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 132:
        return JoinChannelArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 133:
        return Point2.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 134:
        return VolumeIndicationArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 135:
        return Message135.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 136:
        return LiveTaskArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 137:
        return EnableArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 138:
        return PublishFallbackArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 139:
        return SeiMessageArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 140:
        return TextOptions.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 141:
        return AudioMixingOptions.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 142:
        return ImageInfo.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 143:
        return StringPair.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 144:
        return Message144.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 145:
        return Message145.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 146:
        return Message146.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 147:
        return Message147.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 148:
        return Message148.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 149:
        return Message149.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 150:
        return ChannelInfo.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 151:
        return Message151.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 152:
        return Message152.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 153:
        return Message153.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 154:
        return Message154.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 155:
        return Message155.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 156:
        return Message156.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 157:
        return Message157.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 158:
        return Message158.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 159:
        return Message159.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 160:
        return CaptureRect.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 161:
        return Message161.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 162:
        return Message162.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 163:
        return Message163.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 164:
        return Message164.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 165:
        return CaptureEvent.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 166:
        return Message166.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 167:
        return Message167.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 168:
        return Message168.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 169:
        return Message169.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 170:
        return Message170.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 171:
        return Message171.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 172:
        return Message172.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 173:
        return Message173.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 174:
        return EqualizationArgs.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 175:
        return Transform.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 176:
        return FlagOptions.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 177:
        return Message177.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 178:
        return Message178.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 179:
        return Message179.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 180:
        // The body for tag 180 is the four-element list title, items, tags, enabled written by
        // ReplyPayload.toList. fromList reads positions 0 to 3 in that same order.
        return ReplyPayload.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 181:
        return Message181.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 182:
        return Message182.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 183:
        return Message183.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 184:
        return Message184.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 185:
        return Message185.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 186:
        return Message186.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 187:
        return Message187.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 188:
        // Here fromList receives the one-element list built by hand in the Message188 branch of
        // writeValue, not a toList result.
        return Message188.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 189:
        return Message189.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 190:
        return Message190.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 191:
        return Toggle.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 192:
        return Message192.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 193:
        return Message193.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 194:
        return Message194.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 195:
        return Message195.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 196:
        return Message196.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 197:
        return Message197.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 198:
        return Message198.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 199:
        return WatermarkOptions.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 200:
        return ConfigOptions.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 201:
        return WatermarkImage.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 202:
        return WatermarkLayout.fromList((ArrayList<Object>) readValue(buffer));
      case (byte) 203:
        // 203 is the highest custom tag. Bytes from 204 to 255, and those below 128, reach the
        // default branch.
        return Message203.fromList((ArrayList<Object>) readValue(buffer));
      default:
        // The base codec decodes standard types such as null, booleans, numbers, strings, lists
        // and maps. Any tag it does not recognise is also left to the base class.
        return super.readValueOfType(type, buffer);
    }
  }

  /**
   * This method runs for the top-level value and again, via the base codec, for each element of
   * any list or map being written. Custom objects nested at any depth therefore get their own tag.
   * Each branch writes the tag byte first and the field list second, which is the order
   * readValueOfType expects.
   */
  @Override
  public final void writeValue(ByteArrayOutputStream stream, Object value) {
    // The branches are tested in order and the first instanceof match wins, so an object is
    // written once under one tag. A null value matches none of them and falls through to the base
    // codec.
    if (value instanceof Settings2) {
      // ByteArrayOutputStream.write(int) keeps only the low eight bits. So 128 is stored as byte
      // 0x80, which reads back as (byte) 128 = -128 in readValueOfType.
      stream.write(128);
      // Passing the ArrayList to writeValue re-enters this method. No custom branch matches a
      // list, so the base codec writes it as a standard list and calls writeValue again for each
      // field.
      writeValue(stream, ((Settings2) value).toList());
    } else if (value instanceof Bounds) {
      stream.write(129);
      writeValue(stream, ((Bounds) value).toList());
    } else if (value instanceof RtcPacket) {
      stream.write(130);
      writeValue(stream, ((RtcPacket) value).toList());
    } else if (value instanceof SubscribeSubStreamArgs) {
      stream.write(131);
      writeValue(stream, ((SubscribeSubStreamArgs) value).toList());
    } else if (value instanceof JoinChannelArgs) {
      stream.write(132);
      writeValue(stream, ((JoinChannelArgs) value).toList());
    } else if (value instanceof Point2) {
      stream.write(133);
      writeValue(stream, ((Point2) value).toList());
    } else if (value instanceof VolumeIndicationArgs) {
      stream.write(134);
      writeValue(stream, ((VolumeIndicationArgs) value).toList());
    } else if (value instanceof Message135) {
      stream.write(135);
      writeValue(stream, ((Message135) value).toList());
    } else if (value instanceof LiveTaskArgs) {
      stream.write(136);
      writeValue(stream, ((LiveTaskArgs) value).toList());
    } else if (value instanceof EnableArgs) {
      stream.write(137);
      writeValue(stream, ((EnableArgs) value).toList());
    } else if (value instanceof PublishFallbackArgs) {
      stream.write(138);
      writeValue(stream, ((PublishFallbackArgs) value).toList());
    } else if (value instanceof SeiMessageArgs) {
      stream.write(139);
      writeValue(stream, ((SeiMessageArgs) value).toList());
    } else if (value instanceof TextOptions) {
      stream.write(140);
      writeValue(stream, ((TextOptions) value).toList());
    } else if (value instanceof AudioMixingOptions) {
      stream.write(141);
      writeValue(stream, ((AudioMixingOptions) value).toList());
    } else if (value instanceof ImageInfo) {
      stream.write(142);
      writeValue(stream, ((ImageInfo) value).toList());
    } else if (value instanceof StringPair) {
      stream.write(143);
      writeValue(stream, ((StringPair) value).toList());
    } else if (value instanceof Message144) {
      stream.write(144);
      writeValue(stream, ((Message144) value).toList());
    } else if (value instanceof Message145) {
      stream.write(145);
      writeValue(stream, ((Message145) value).toList());
    } else if (value instanceof Message146) {
      stream.write(146);
      writeValue(stream, ((Message146) value).toList());
    } else if (value instanceof Message147) {
      stream.write(147);
      writeValue(stream, ((Message147) value).toList());
    } else if (value instanceof Message148) {
      stream.write(148);
      writeValue(stream, ((Message148) value).toList());
    } else if (value instanceof Message149) {
      stream.write(149);
      writeValue(stream, ((Message149) value).toList());
    } else if (value instanceof ChannelInfo) {
      stream.write(150);
      writeValue(stream, ((ChannelInfo) value).toList());
    } else if (value instanceof Message151) {
      stream.write(151);
      writeValue(stream, ((Message151) value).toList());
    } else if (value instanceof Message152) {
      stream.write(152);
      writeValue(stream, ((Message152) value).toList());
    } else if (value instanceof Message153) {
      stream.write(153);
      writeValue(stream, ((Message153) value).toList());
    } else if (value instanceof Message154) {
      stream.write(154);
      writeValue(stream, ((Message154) value).toList());
    } else if (value instanceof Message155) {
      stream.write(155);
      writeValue(stream, ((Message155) value).toList());
    } else if (value instanceof Message156) {
      stream.write(156);
      writeValue(stream, ((Message156) value).toList());
    } else if (value instanceof Message157) {
      stream.write(157);
      writeValue(stream, ((Message157) value).toList());
    } else if (value instanceof Message158) {
      stream.write(158);
      writeValue(stream, ((Message158) value).toList());
    } else if (value instanceof Message159) {
      stream.write(159);
      writeValue(stream, ((Message159) value).toList());
    } else if (value instanceof CaptureRect) {
      stream.write(160);
      writeValue(stream, ((CaptureRect) value).toList());
    } else if (value instanceof Message161) {
      stream.write(161);
      writeValue(stream, ((Message161) value).toList());
    } else if (value instanceof Message162) {
      stream.write(162);
      writeValue(stream, ((Message162) value).toList());
    } else if (value instanceof Message163) {
      stream.write(163);
      writeValue(stream, ((Message163) value).toList());
    } else if (value instanceof Message164) {
      stream.write(164);
      writeValue(stream, ((Message164) value).toList());
    } else if (value instanceof CaptureEvent) {
      stream.write(165);
      writeValue(stream, ((CaptureEvent) value).toList());
    } else if (value instanceof Message166) {
      stream.write(166);
      writeValue(stream, ((Message166) value).toList());
    } else if (value instanceof Message167) {
      stream.write(167);
      writeValue(stream, ((Message167) value).toList());
    } else if (value instanceof Message168) {
      stream.write(168);
      writeValue(stream, ((Message168) value).toList());
    } else if (value instanceof Message169) {
      stream.write(169);
      writeValue(stream, ((Message169) value).toList());
    } else if (value instanceof Message170) {
      stream.write(170);
      writeValue(stream, ((Message170) value).toList());
    } else if (value instanceof Message171) {
      stream.write(171);
      writeValue(stream, ((Message171) value).toList());
    } else if (value instanceof Message172) {
      stream.write(172);
      writeValue(stream, ((Message172) value).toList());
    } else if (value instanceof Message173) {
      stream.write(173);
      writeValue(stream, ((Message173) value).toList());
    } else if (value instanceof EqualizationArgs) {
      stream.write(174);
      writeValue(stream, ((EqualizationArgs) value).toList());
    } else if (value instanceof Transform) {
      stream.write(175);
      writeValue(stream, ((Transform) value).toList());
    } else if (value instanceof FlagOptions) {
      stream.write(176);
      writeValue(stream, ((FlagOptions) value).toList());
    } else if (value instanceof Message177) {
      stream.write(177);
      writeValue(stream, ((Message177) value).toList());
    } else if (value instanceof Message178) {
      stream.write(178);
      writeValue(stream, ((Message178) value).toList());
    } else if (value instanceof Message179) {
      stream.write(179);
      writeValue(stream, ((Message179) value).toList());
    } else if (value instanceof ReplyPayload) {
      // Writes tag 180 (byte 0xB4), then the toList result. For example, title "a", items [1],
      // tags [] and enabled true give the body ["a", [1], [], true].
      stream.write(180);
      writeValue(stream, ((ReplyPayload) value).toList());
    } else if (value instanceof Message181) {
      stream.write(181);
      writeValue(stream, ((Message181) value).toList());
    } else if (value instanceof Message182) {
      stream.write(182);
      writeValue(stream, ((Message182) value).toList());
    } else if (value instanceof Message183) {
      stream.write(183);
      writeValue(stream, ((Message183) value).toList());
    } else if (value instanceof Message184) {
      stream.write(184);
      writeValue(stream, ((Message184) value).toList());
    } else if (value instanceof Message185) {
      stream.write(185);
      writeValue(stream, ((Message185) value).toList());
    } else if (value instanceof Message186) {
      stream.write(186);
      writeValue(stream, ((Message186) value).toList());
    } else if (value instanceof Message187) {
      stream.write(187);
      writeValue(stream, ((Message187) value).toList());
    } else if (value instanceof Message188) {
      stream.write(188);
      // Unlike the other branches, this one builds the field list itself. It is a one-element list
      // holding only the value field, and the Message188 case in readValueOfType hands exactly
      // that list to fromList.
      Message188 casted = (Message188) value;
      ArrayList<Object> list = new ArrayList<>(1);
      // The element is written through writeValue as well. If value is itself one of the custom
      // classes, it gets its own tag inside the list.
      list.add(casted.value);
      // The list goes through writeValue, so the base codec emits it as a standard list, just as
      // it does with toList results in the other branches.
      writeValue(stream, list);
    } else if (value instanceof Message189) {
      stream.write(189);
      writeValue(stream, ((Message189) value).toList());
    } else if (value instanceof Message190) {
      stream.write(190);
      writeValue(stream, ((Message190) value).toList());
    } else if (value instanceof Toggle) {
      stream.write(191);
      writeValue(stream, ((Toggle) value).toList());
    } else if (value instanceof Message192) {
      stream.write(192);
      writeValue(stream, ((Message192) value).toList());
    } else if (value instanceof Message193) {
      stream.write(193);
      writeValue(stream, ((Message193) value).toList());
    } else if (value instanceof Message194) {
      stream.write(194);
      writeValue(stream, ((Message194) value).toList());
    } else if (value instanceof Message195) {
      stream.write(195);
      writeValue(stream, ((Message195) value).toList());
    } else if (value instanceof Message196) {
      stream.write(196);
      writeValue(stream, ((Message196) value).toList());
    } else if (value instanceof Message197) {
      stream.write(197);
      writeValue(stream, ((Message197) value).toList());
    } else if (value instanceof Message198) {
      stream.write(198);
      writeValue(stream, ((Message198) value).toList());
    } else if (value instanceof WatermarkOptions) {
      stream.write(199);
      writeValue(stream, ((WatermarkOptions) value).toList());
    } else if (value instanceof ConfigOptions) {
      stream.write(200);
      writeValue(stream, ((ConfigOptions) value).toList());
    } else if (value instanceof WatermarkImage) {
      stream.write(201);
      writeValue(stream, ((WatermarkImage) value).toList());
    } else if (value instanceof WatermarkLayout) {
      stream.write(202);
      writeValue(stream, ((WatermarkLayout) value).toList());
    } else if (value instanceof Message203) {
      // Tag 203 is the last custom branch. Any class added later needs an unused tag between 204
      // and 255, so that it still fits in one unsigned byte, placed both in this chain and in the
      // readValueOfType switch.
      stream.write(203);
      writeValue(stream, ((Message203) value).toList());
    } else {
      // Everything without a custom tag, including null, strings, numbers, lists and maps, is
      // encoded by the base codec. A type that neither class handles is left to the base codec.
      super.writeValue(stream, value);
    }
  }
}
