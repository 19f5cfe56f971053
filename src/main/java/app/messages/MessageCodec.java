/*
 * Extends Flutter's StandardMessageCodec so that each message class in this package travels as one
 * tag byte followed by its fields as a list. writeValue checks the value's class, writes that
 * class's tag, from 128 to 203, and then writes the list from toList. readValueOfType maps the
 * same tag back to that class's fromList, applied to the next decoded value. Both methods fall
 * back to the standard codec for anything else, so plain values, lists and maps pass through
 * unchanged. A tag must name the same class in both methods, because nothing else records which
 * class a list belongs to.
 */
package app.messages;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Tags and classes are paired one to one: 76 tags, 128 through 203, each named once in the switch
 * and once in the writeValue chain.
 */
public final class MessageCodec extends StandardMessageCodec {
	/**
	 * Single shared instance for channels to use. The class declares no fields of its own, so one
	 * object can serve every caller.
	 */
	public static final MessageCodec INSTANCE = new MessageCodec();

	/**
	 * The standard codec's readValue reads a type byte and hands it here with the buffer just past
	 * it. The tags listed below belong to this package, and every other tag goes to super at the
	 * end.
	 */
	@Override
	public final Object readValueOfType(byte type, ByteBuffer buffer) {
		// The cases compare signed bytes. ByteArrayOutputStream.write keeps only the low eight
		// bits of its int, so tag 203 is read back as the Java byte -53. The label (byte) 203 also
		// equals -53, which is why every case label carries the cast.
		switch (type) {
			// Each case consumes exactly one following value. If fromList throws on a short or
			// mistyped list, the exception propagates out of readValue and decoding of the
			// enclosing message stops there.
			case (byte) 128:
				{
					// readValue decodes the complete value that follows the tag, which is the list
					// writeValue built from toList. The cast depends on the standard codec
					// returning lists as ArrayList. Any message objects nested in that list arrive
					// already decoded through this same method.
					return Settings2.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 129:
				{
					// Example: a Bounds with min 5 and max null is read as the list [5, null]. If
					// 5 arrives as an Integer, Bounds.fromList widens it to 5L and leaves max
					// null.
					return Bounds.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 130:
				{
					return RtcPacket.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 131:
				{
					return SubscribeSubStreamArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 132:
				{
					return JoinChannelArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 133:
				{
					return Point2.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 134:
				{
					return VolumeIndicationArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 135:
				{
					return Message135.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 136:
				{
					return LiveTaskArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 137:
				{
					return EnableArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 138:
				{
					return PublishFallbackArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 139:
				{
					return SeiMessageArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 140:
				{
					return TextOptions.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 141:
				{
					return AudioMixingOptions.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 142:
				{
					return ImageInfo.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 143:
				{
					return StringPair.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 144:
				{
					return Message144.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 145:
				{
					return Message145.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 146:
				{
					return Message146.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 147:
				{
					return Message147.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 148:
				{
					return Message148.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 149:
				{
					return Message149.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 150:
				{
					return ChannelInfo.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 151:
				{
					return Message151.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 152:
				{
					return Message152.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 153:
				{
					return Message153.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 154:
				{
					return Message154.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 155:
				{
					return Message155.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 156:
				{
					return Message156.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 157:
				{
					return Message157.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 158:
				{
					return Message158.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 159:
				{
					return Message159.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 160:
				{
					// This tag is seen only for a CaptureRect sent on its own. CaptureEvent.toList
					// embeds its rect as a bare field list, and CaptureEvent.fromList converts
					// that list itself without passing through this switch.
					return CaptureRect.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 161:
				{
					return Message161.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 162:
				{
					return Message162.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 163:
				{
					return Message163.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 164:
				{
					return Message164.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 165:
				{
					// CaptureEvent.fromList requires all six fields. On the first null field it
					// calls Throws.fail and, if that call returns, yields null, so this case can
					// return null instead of an object.
					return CaptureEvent.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 166:
				{
					return Message166.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 167:
				{
					return Message167.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 168:
				{
					return Message168.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 169:
				{
					return Message169.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 170:
				{
					return Message170.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 171:
				{
					return Message171.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 172:
				{
					return Message172.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 173:
				{
					return Message173.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 174:
				{
					return EqualizationArgs.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 175:
				{
					return Transform.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 176:
				{
					return FlagOptions.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 177:
				{
					return Message177.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 178:
				{
					return Message178.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 179:
				{
					return Message179.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 180:
				{
					return ReplyPayload.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 181:
				{
					return Message181.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 182:
				{
					return Message182.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 183:
				{
					return Message183.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 184:
				{
					return Message184.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 185:
				{
					return Message185.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 186:
				{
					return Message186.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 187:
				{
					return Message187.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 188:
				{
					// Reads back the one-element list that writeValue builds inline for Message188
					// further down, instead of a list from toList.
					return Message188.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 189:
				{
					return Message189.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 190:
				{
					return Message190.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 191:
				{
					return Toggle.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 192:
				{
					return Message192.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 193:
				{
					return Message193.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 194:
				{
					return Message194.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 195:
				{
					return Message195.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 196:
				{
					return Message196.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 197:
				{
					return Message197.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 198:
				{
					return Message198.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 199:
				{
					return WatermarkOptions.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 200:
				{
					return ConfigOptions.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 201:
				{
					return WatermarkImage.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 202:
				{
					return WatermarkLayout.fromList((ArrayList) readValue(buffer));
				}
			case (byte) 203:
				{
					// 203 is the highest tag in use. A new class needs an unused value no greater
					// than 255, because only one byte is written, and that value must be entered
					// identically here and in writeValue.
					return Message203.fromList((ArrayList) readValue(buffer));
				}
			default:
				// Unknown tags go to the standard codec, which decodes its own types. A tag added
				// to writeValue but not to this switch would land in this branch.
				return super.readValueOfType(type, buffer);
		}
	}

	/**
	 * The standard codec calls this for every value it writes, including each element of a list or
	 * map, so message objects nested in a list are tagged too. The else-if chain means the first
	 * matching instanceof branch alone decides the tag.
	 */
	@Override
	public final void writeValue(ByteArrayOutputStream stream, Object value) {
		// Each branch writes the tag byte before the list. readValueOfType expects exactly this
		// order and reads the list as the very next value.
		if (value instanceof Settings2) {
			stream.write(128);
			// Writing the list through writeValue rather than super lets any message object among
			// its elements be tagged by this same method.
			writeValue(stream, ((Settings2) value).toList());
		} else
		if (value instanceof Bounds) {
			stream.write(129);
			// Example: a Bounds with min 1 and max 2 produces the tag byte 129 followed by the
			// standard encoding of the list [1, 2].
			writeValue(stream, ((Bounds) value).toList());
		} else
		if (value instanceof RtcPacket) {
			stream.write(130);
			writeValue(stream, ((RtcPacket) value).toList());
		} else
		if (value instanceof SubscribeSubStreamArgs) {
			stream.write(131);
			writeValue(stream, ((SubscribeSubStreamArgs) value).toList());
		} else
		if (value instanceof JoinChannelArgs) {
			stream.write(132);
			writeValue(stream, ((JoinChannelArgs) value).toList());
		} else
		if (value instanceof Point2) {
			stream.write(133);
			writeValue(stream, ((Point2) value).toList());
		} else
		if (value instanceof VolumeIndicationArgs) {
			stream.write(134);
			writeValue(stream, ((VolumeIndicationArgs) value).toList());
		} else
		if (value instanceof Message135) {
			stream.write(135);
			writeValue(stream, ((Message135) value).toList());
		} else
		if (value instanceof LiveTaskArgs) {
			stream.write(136);
			writeValue(stream, ((LiveTaskArgs) value).toList());
		} else
		if (value instanceof EnableArgs) {
			stream.write(137);
			writeValue(stream, ((EnableArgs) value).toList());
		} else
		if (value instanceof PublishFallbackArgs) {
			stream.write(138);
			writeValue(stream, ((PublishFallbackArgs) value).toList());
		} else
		if (value instanceof SeiMessageArgs) {
			stream.write(139);
			writeValue(stream, ((SeiMessageArgs) value).toList());
		} else
		if (value instanceof TextOptions) {
			stream.write(140);
			writeValue(stream, ((TextOptions) value).toList());
		} else
		if (value instanceof AudioMixingOptions) {
			stream.write(141);
			writeValue(stream, ((AudioMixingOptions) value).toList());
		} else
		if (value instanceof ImageInfo) {
			stream.write(142);
			writeValue(stream, ((ImageInfo) value).toList());
		} else
		if (value instanceof StringPair) {
			stream.write(143);
			writeValue(stream, ((StringPair) value).toList());
		} else
		if (value instanceof Message144) {
			stream.write(144);
			writeValue(stream, ((Message144) value).toList());
		} else
		if (value instanceof Message145) {
			stream.write(145);
			writeValue(stream, ((Message145) value).toList());
		} else
		if (value instanceof Message146) {
			stream.write(146);
			writeValue(stream, ((Message146) value).toList());
		} else
		if (value instanceof Message147) {
			stream.write(147);
			writeValue(stream, ((Message147) value).toList());
		} else
		if (value instanceof Message148) {
			stream.write(148);
			writeValue(stream, ((Message148) value).toList());
		} else
		if (value instanceof Message149) {
			stream.write(149);
			writeValue(stream, ((Message149) value).toList());
		} else
		if (value instanceof ChannelInfo) {
			stream.write(150);
			writeValue(stream, ((ChannelInfo) value).toList());
		} else
		if (value instanceof Message151) {
			stream.write(151);
			writeValue(stream, ((Message151) value).toList());
		} else
		if (value instanceof Message152) {
			stream.write(152);
			writeValue(stream, ((Message152) value).toList());
		} else
		if (value instanceof Message153) {
			stream.write(153);
			writeValue(stream, ((Message153) value).toList());
		} else
		if (value instanceof Message154) {
			stream.write(154);
			writeValue(stream, ((Message154) value).toList());
		} else
		if (value instanceof Message155) {
			stream.write(155);
			writeValue(stream, ((Message155) value).toList());
		} else
		if (value instanceof Message156) {
			stream.write(156);
			writeValue(stream, ((Message156) value).toList());
		} else
		if (value instanceof Message157) {
			stream.write(157);
			writeValue(stream, ((Message157) value).toList());
		} else
		if (value instanceof Message158) {
			stream.write(158);
			writeValue(stream, ((Message158) value).toList());
		} else
		if (value instanceof Message159) {
			stream.write(159);
			writeValue(stream, ((Message159) value).toList());
		} else
		if (value instanceof CaptureRect) {
			stream.write(160);
			writeValue(stream, ((CaptureRect) value).toList());
		} else
		if (value instanceof Message161) {
			stream.write(161);
			writeValue(stream, ((Message161) value).toList());
		} else
		if (value instanceof Message162) {
			stream.write(162);
			writeValue(stream, ((Message162) value).toList());
		} else
		if (value instanceof Message163) {
			stream.write(163);
			writeValue(stream, ((Message163) value).toList());
		} else
		if (value instanceof Message164) {
			stream.write(164);
			writeValue(stream, ((Message164) value).toList());
		} else
		if (value instanceof CaptureEvent) {
			stream.write(165);
			// CaptureEvent.toList puts its CaptureRect in as a plain list, so the nested rect is
			// written without tag 160.
			writeValue(stream, ((CaptureEvent) value).toList());
		} else
		if (value instanceof Message166) {
			stream.write(166);
			writeValue(stream, ((Message166) value).toList());
		} else
		if (value instanceof Message167) {
			stream.write(167);
			writeValue(stream, ((Message167) value).toList());
		} else
		if (value instanceof Message168) {
			stream.write(168);
			writeValue(stream, ((Message168) value).toList());
		} else
		if (value instanceof Message169) {
			stream.write(169);
			writeValue(stream, ((Message169) value).toList());
		} else
		if (value instanceof Message170) {
			stream.write(170);
			writeValue(stream, ((Message170) value).toList());
		} else
		if (value instanceof Message171) {
			stream.write(171);
			writeValue(stream, ((Message171) value).toList());
		} else
		if (value instanceof Message172) {
			stream.write(172);
			writeValue(stream, ((Message172) value).toList());
		} else
		if (value instanceof Message173) {
			stream.write(173);
			writeValue(stream, ((Message173) value).toList());
		} else
		if (value instanceof EqualizationArgs) {
			stream.write(174);
			writeValue(stream, ((EqualizationArgs) value).toList());
		} else
		if (value instanceof Transform) {
			stream.write(175);
			writeValue(stream, ((Transform) value).toList());
		} else
		if (value instanceof FlagOptions) {
			stream.write(176);
			writeValue(stream, ((FlagOptions) value).toList());
		} else
		if (value instanceof Message177) {
			stream.write(177);
			writeValue(stream, ((Message177) value).toList());
		} else
		if (value instanceof Message178) {
			stream.write(178);
			writeValue(stream, ((Message178) value).toList());
		} else
		if (value instanceof Message179) {
			stream.write(179);
			writeValue(stream, ((Message179) value).toList());
		} else
		if (value instanceof ReplyPayload) {
			stream.write(180);
			writeValue(stream, ((ReplyPayload) value).toList());
		} else
		if (value instanceof Message181) {
			stream.write(181);
			writeValue(stream, ((Message181) value).toList());
		} else
		if (value instanceof Message182) {
			stream.write(182);
			writeValue(stream, ((Message182) value).toList());
		} else
		if (value instanceof Message183) {
			stream.write(183);
			writeValue(stream, ((Message183) value).toList());
		} else
		if (value instanceof Message184) {
			stream.write(184);
			writeValue(stream, ((Message184) value).toList());
		} else
		if (value instanceof Message185) {
			stream.write(185);
			writeValue(stream, ((Message185) value).toList());
		} else
		if (value instanceof Message186) {
			stream.write(186);
			writeValue(stream, ((Message186) value).toList());
		} else
		if (value instanceof Message187) {
			stream.write(187);
			writeValue(stream, ((Message187) value).toList());
		} else
		if (value instanceof Message188) {
			stream.write(188);
			// Message188 is flattened here rather than through a toList call. The list holds only
			// its value field, so it always has exactly one element.
			Message188 message188 = (Message188) value;
			ArrayList list = new ArrayList<>(1);
			list.add(message188.value);
			writeValue(stream, list);
		} else
		if (value instanceof Message189) {
			stream.write(189);
			writeValue(stream, ((Message189) value).toList());
		} else
		if (value instanceof Message190) {
			stream.write(190);
			writeValue(stream, ((Message190) value).toList());
		} else
		if (value instanceof Toggle) {
			// Example: a Toggle with flag true and count null goes out as tag 191 followed by the
			// list [true, null]. On reading, Toggle.fromList restores both fields, and count stays
			// null.
			stream.write(191);
			writeValue(stream, ((Toggle) value).toList());
		} else
		if (value instanceof Message192) {
			stream.write(192);
			writeValue(stream, ((Message192) value).toList());
		} else
		if (value instanceof Message193) {
			stream.write(193);
			writeValue(stream, ((Message193) value).toList());
		} else
		if (value instanceof Message194) {
			stream.write(194);
			writeValue(stream, ((Message194) value).toList());
		} else
		if (value instanceof Message195) {
			stream.write(195);
			writeValue(stream, ((Message195) value).toList());
		} else
		if (value instanceof Message196) {
			stream.write(196);
			writeValue(stream, ((Message196) value).toList());
		} else
		if (value instanceof Message197) {
			stream.write(197);
			writeValue(stream, ((Message197) value).toList());
		} else
		if (value instanceof Message198) {
			stream.write(198);
			writeValue(stream, ((Message198) value).toList());
		} else
		if (value instanceof WatermarkOptions) {
			stream.write(199);
			writeValue(stream, ((WatermarkOptions) value).toList());
		} else
		if (value instanceof ConfigOptions) {
			stream.write(200);
			writeValue(stream, ((ConfigOptions) value).toList());
		} else
		if (value instanceof WatermarkImage) {
			stream.write(201);
			writeValue(stream, ((WatermarkImage) value).toList());
		} else
		if (value instanceof WatermarkLayout) {
			stream.write(202);
			writeValue(stream, ((WatermarkLayout) value).toList());
		} else
		if (value instanceof Message203) {
			stream.write(203);
			writeValue(stream, ((Message203) value).toList());
		} else
		{
			// Values of no listed class are written by the standard codec with its own type bytes.
			// This includes null, since instanceof fails for null, as well as strings, numbers,
			// lists and maps.
			super.writeValue(stream, value);
		}
	}
}
