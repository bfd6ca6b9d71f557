/*
 * Encodes and decodes a tree of protocol buffer messages through the micro runtime's
 * CodedOutputStreamMicro and CodedInputStreamMicro. SessionInfo sits at the top and is the only
 * class with a static parseFrom. It holds ResponseInfo, BodyInfo and ContainerInfo, which in turn
 * hold the smaller records, down to leaves such as ChunkPair, TextInfo and TagInfo. Each singular
 * field is paired with a has-flag that only its setter raises, and writeTo and getSerializedSize
 * skip unflagged fields, so a default that was never set is never written. Parsing goes from
 * mergeFrom into mergeFields, which reads tags until the input ends and sends each one to a setter
 * or list adder. getCachedSize reuses the size stored by the last getSerializedSize call instead
 * of recounting.
 */
package com.bralefen.comm.protocol;

import java.io.IOException;

/**
 * Serves only as a namespace for the static nested message classes and holds no fields or methods
 * of its own.
 */
public final class Messages {

	/**
	 * Holds a byte string in field 1 and an unsigned count in field 4. No case handles field
	 * numbers 2 or 3, so such fields in the input go to parseUnknownField rather than to a setter.
	 */
	public static final class BlobInfo extends com.google.protobuf.micro.MessageMicro {

		/**
		 * Returns the empty default while hasData is false, so an empty result alone does not show
		 * whether the field was sent. Check hasData for that.
		 */
		public com.google.protobuf.micro.ByteStringMicro getData() {
			return data;
		}
		public boolean hasData() {
			return hasData;
		}
		/**
		 * Keeps the reference as passed and raises the flag. Unlike the message-typed setters in
		 * this class tree, it makes no null check.
		 */
		public BlobInfo setData(com.google.protobuf.micro.ByteStringMicro value) {
			hasData = true;
			data = value;
			return this;
		}
		/**
		 * False until setData runs. No method in this class lowers it again, so once set, the
		 * field is written on every later writeTo.
		 */
		private boolean hasData;
		private com.google.protobuf.micro.ByteStringMicro data = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public int getCount() {
			return count;
		}
		public boolean hasCount() {
			return hasCount;
		}
		public BlobInfo setCount(int value) {
			hasCount = true;
			count = value;
			return this;
		}
		private boolean hasCount;
		/**
		 * getCount reports 0 while hasCount is false. An explicitly set 0 is still written,
		 * because writeTo tests the flag and not the value.
		 */
		private int count = 0;

		/**
		 * Emits present fields in ascending field-number order: field 1 as a length-prefixed byte
		 * string, then field 4 as a varint. The flags, numbers and encodings tested here must
		 * match getSerializedSize exactly, since that size serves as this message's length prefix
		 * when it is nested.
		 */
		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasData()) {
				output.writeBytes(1, getData());
			}
			if (hasCount()) {
				output.writeUInt32(4, getCount());
			}
		}

		/**
		 * -1 marks that no size has been computed yet. getSerializedSize overwrites it on every
		 * call and the setters leave it alone, so it reflects the fields as they stood at the last
		 * computation.
		 */
		private int cachedSize = -1;
		/**
		 * Fills the cache through getSerializedSize only when nothing is stored yet. Later calls
		 * return the stored number even if fields have changed since.
		 */
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Adds tag, length and payload bytes for each flagged field and stores the total in
		 * cachedSize. Example: 3 bytes of data and count 5 give 1 tag + 1 length + 3 payload for
		 * field 1, plus 1 tag + 1 varint byte for field 4, 7 bytes in all. With no field set the
		 * result is 0.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasData()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(1, getData());
			}
			if (hasCount()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(4, getCount());
			}

			cachedSize = size;
			return size;
		}

		/**
		 * Connects the MessageMicro entry point to mergeFields. Fields already set are kept unless
		 * the input carries the same field, which then overwrites them.
		 */
		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Loops until readTag returns 0, which marks the end of input. A tag is the field number
		 * shifted left three bits plus the wire type: 10 is (1<<3)|2, field 1 length-delimited,
		 * and 32 is (4<<3)|0, field 4 varint. When a field appears twice, the later value replaces
		 * the earlier one.
		 */
		public BlobInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					// The default branch is listed before the numbered cases, but Java still
					// matches the numbered cases first. Any other tag, including field 1 or 4 with
					// an unexpected wire type, goes to parseUnknownField. A false result ends the
					// parse and keeps whatever fields were read so far.
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setData(
							input.readBytes());
						break;
					}

					case 32: {
						setCount(
							input.readUInt32());
						break;
					}

				}
			}
		}

	}

	/**
	 * Carries two unsigned varints, start in field 1 and end in field 2. The class stores them
	 * independently and places no ordering between them.
	 */
	public static final class RangeInfo extends com.google.protobuf.micro.MessageMicro {

		public int getStart() {
			return start;
		}
		public boolean hasStart() {
			return hasStart;
		}
		/**
		 * A uint32 travels in a Java int, so wire values above 2147483647 show up here as negative
		 * numbers. writeUInt32 sends the same 32-bit pattern back out.
		 */
		public RangeInfo setStart(int value) {
			hasStart = true;
			start = value;
			return this;
		}
		private boolean hasStart;
		private int start = 0;

		public int getEnd() {
			return end;
		}
		public boolean hasEnd() {
			return hasEnd;
		}
		public RangeInfo setEnd(int value) {
			hasEnd = true;
			end = value;
			return this;
		}
		private boolean hasEnd;
		private int end = 0;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasStart()) {
				output.writeUInt32(1, getStart());
			}
			if (hasEnd()) {
				output.writeUInt32(2, getEnd());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Both tags, 8 and 16, fit in one byte. Example: start 0 and end 200 give 1+1 for field 1
		 * and 1+2 for field 2, since 200 exceeds 127 and needs a second varint byte, 5 bytes in
		 * total. The explicit 0 still counts because its flag is up.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasStart()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(1, getStart());
			}
			if (hasEnd()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(2, getEnd());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tag 8 is (1<<3)|0 and tag 16 is (2<<3)|0, so both fields are read as varints. A
		 * length-delimited form of either goes to the default branch.
		 */
		public RangeInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 8: {
						setStart(
							input.readUInt32());
						break;
					}

					case 16: {
						setEnd(
							input.readUInt32());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds the same two kinds of value as BlobInfo, but numbered the other way round: index is
	 * varint field 1 and data is bytes field 2. Encodings of the two classes therefore do not line
	 * up, and each would pass the other's fields to parseUnknownField.
	 */
	public static final class IndexedBlob extends com.google.protobuf.micro.MessageMicro {

		public int getIndex() {
			return index;
		}
		public boolean hasIndex() {
			return hasIndex;
		}
		public IndexedBlob setIndex(int value) {
			hasIndex = true;
			index = value;
			return this;
		}
		private boolean hasIndex;
		private int index = 0;

		public com.google.protobuf.micro.ByteStringMicro getData() {
			return data;
		}
		public boolean hasData() {
			return hasData;
		}
		public IndexedBlob setData(com.google.protobuf.micro.ByteStringMicro value) {
			hasData = true;
			data = value;
			return this;
		}
		private boolean hasData;
		private com.google.protobuf.micro.ByteStringMicro data = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		/**
		 * Index goes out before data because writeTo follows field-number order. mergeFields
		 * accepts the two fields in either order.
		 */
		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasIndex()) {
				output.writeUInt32(1, getIndex());
			}
			if (hasData()) {
				output.writeBytes(2, getData());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: index 1 with 200 bytes of data gives 1+1 for field 1, plus 1 tag + 2 length
		 * bytes + 200 payload for field 2, 205 in total. The length needs a second byte once the
		 * data exceeds 127 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasIndex()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(1, getIndex());
			}
			if (hasData()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(2, getData());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tag 8 is (1<<3)|0 for the index and tag 18 is (2<<3)|2 for the data.
		 */
		public IndexedBlob mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 8: {
						setIndex(
							input.readUInt32());
						break;
					}

					case 18: {
						setData(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Wraps a repeated list of TagInfo messages under field 1. List order is wire order both when
	 * writing and when parsing. There is no has-flag: an empty list simply writes nothing.
	 */
	public static final class ItemList extends com.google.protobuf.micro.MessageMicro {

		/**
		 * Returns the live list, not a copy. Before the first addItem this is the shared immutable
		 * empty list, so adding through the returned reference throws
		 * UnsupportedOperationException until addItem has swapped in an ArrayList.
		 */
		public java.util.List<TagInfo> getItems() {
			return items;
		}
		/**
		 * Null is rejected with NullPointerException before the list is touched. The isEmpty test
		 * replaces the immutable empty list with an ArrayList on the first add. If an empty
		 * ArrayList is already in place, it is just replaced by another, which loses nothing.
		 */
		public ItemList addItem(TagInfo value) {
			if (value != null) {
				if (items.isEmpty()) {
					items = new java.util.ArrayList<TagInfo>();
				}
				items.add(value);
			} else {
				throw new NullPointerException();
			}
			return this;
		}
		private java.util.List<TagInfo> items = java.util.Collections.emptyList();

		/**
		 * Writes each element as its own length-prefixed field-1 record, so an ItemList with no
		 * items encodes as zero bytes.
		 */
		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			for (TagInfo element : getItems()) {
				output.writeMessage(1, element);
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Each element costs one tag byte, a length varint and the element's own size. Example:
		 * two items of 4 and 130 bytes cost 1+1+4 plus 1+2+130, 139 bytes in total.
		 */
		public int getSerializedSize() {
			int size = 0;
			for (TagInfo element : getItems()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(1, element);
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public ItemList mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					// Tag 10 is (1<<3)|2. readMessage confines the nested parse to the record's
					// length prefix. Each parsed TagInfo is appended, so records accumulate in
					// arrival order instead of replacing each other.
					case 10: {
						TagInfo value = new TagInfo();
						input.readMessage(value);
						addItem(value);
						break;
					}

				}
			}
		}

	}

	/**
	 * Has the same repeated-message shape as ItemList, but over DetailInfo, with getRecordCount as
	 * an extra accessor.
	 */
	public static final class RecordList extends com.google.protobuf.micro.MessageMicro {

		/**
		 * Follows the same live-list rule as ItemList.getItems: writing through this reference
		 * before the first addRecord hits the immutable empty list.
		 */
		public java.util.List<DetailInfo> getRecords() {
			return records;
		}
		/**
		 * Reads the current list size, 0 before any addRecord. It does not go through
		 * getSerializedSize or the cache.
		 */
		public int getRecordCount() {
			return records.size();
		}
		/**
		 * Rejects null with NullPointerException and switches to an ArrayList on the first add, as
		 * addItem does.
		 */
		public RecordList addRecord(DetailInfo value) {
			if (value != null) {
				if (records.isEmpty()) {
					records = new java.util.ArrayList<DetailInfo>();
				}
				records.add(value);
			} else {
				throw new NullPointerException();
			}
			return this;
		}
		private java.util.List<DetailInfo> records = java.util.Collections.emptyList();

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			for (DetailInfo element : getRecords()) {
				output.writeMessage(1, element);
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: three records of 10 bytes each cost 3 × (1 tag + 1 length + 10) = 36 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			for (DetailInfo element : getRecords()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(1, element);
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public RecordList mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					// Every tag-10 record yields a new DetailInfo appended to the list, so parsing
					// the same bytes twice into one instance doubles the records.
					case 10: {
						DetailInfo value = new DetailInfo();
						input.readMessage(value);
						addRecord(value);
						break;
					}

				}
			}
		}

	}

	/**
	 * Carries a name string in field 1, a signed 64-bit time in field 2, a signed 32-bit kind in
	 * field 3 and a byte string in field 4.
	 */
	public static final class EventInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public EventInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public long getTime() {
			return time;
		}
		public boolean hasTime() {
			return hasTime;
		}
		public EventInfo setTime(long value) {
			hasTime = true;
			time = value;
			return this;
		}
		private boolean hasTime;
		private long time = 0L;

		public int getKind() {
			return kind;
		}
		public boolean hasKind() {
			return hasKind;
		}
		public EventInfo setKind(int value) {
			hasKind = true;
			kind = value;
			return this;
		}
		private boolean hasKind;
		private int kind = 0;

		public com.google.protobuf.micro.ByteStringMicro getExtra() {
			return extra;
		}
		public boolean hasExtra() {
			return hasExtra;
		}
		public EventInfo setExtra(com.google.protobuf.micro.ByteStringMicro value) {
			hasExtra = true;
			extra = value;
			return this;
		}
		private boolean hasExtra;
		private com.google.protobuf.micro.ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			if (hasTime()) {
				// Signed int64 uses plain varint encoding, not zigzag, so a negative time takes
				// ten bytes while small positive values take one or two.
				output.writeInt64(2, getTime());
			}
			if (hasKind()) {
				// A negative kind is also sign-extended to ten bytes under int32 encoding.
				// Non-negative values take at most five.
				output.writeInt32(3, getKind());
			}
			if (hasExtra()) {
				output.writeBytes(4, getExtra());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: name "ab" and time 1 give 1 tag + 1 length + 2 bytes for the name, plus 1 tag +
		 * 1 byte for the time, 6 bytes. computeStringSize counts the UTF-8 length, so a non-ASCII
		 * name costs more than its char count.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			if (hasTime()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeInt64Size(2, getTime());
			}
			if (hasKind()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeInt32Size(3, getKind());
			}
			if (hasExtra()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(4, getExtra());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tags here are 10, 16, 24 and 34: fields 1 to 4 with wire types 2, 0, 0 and 2, matching
		 * the string, int64, int32 and bytes encodings used by writeTo.
		 */
		public EventInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					case 16: {
						setTime(
							input.readInt64());
						break;
					}

					case 24: {
						setKind(
							input.readInt32());
						break;
					}

					case 34: {
						setExtra(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds a name string in field 1, a repeated list of PairList messages in field 2, a signed
	 * 64-bit time in field 3 and a byte string in field 4.
	 */
	public static final class GroupInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public GroupInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		/**
		 * Returns the live list. Writes through it before the first addMember fail, because it is
		 * still the immutable empty list.
		 */
		public java.util.List<PairList> getMembers() {
			return members;
		}
		/**
		 * Rejects null with NullPointerException, then appends. Members keep the order in which
		 * they were added.
		 */
		public GroupInfo addMember(PairList value) {
			if (value != null) {
				if (members.isEmpty()) {
					members = new java.util.ArrayList<PairList>();
				}
				members.add(value);
			} else {
				throw new NullPointerException();
			}
			return this;
		}
		private java.util.List<PairList> members = java.util.Collections.emptyList();

		public long getTime() {
			return time;
		}
		public boolean hasTime() {
			return hasTime;
		}
		public GroupInfo setTime(long value) {
			hasTime = true;
			time = value;
			return this;
		}
		private boolean hasTime;
		private long time = 0L;

		public com.google.protobuf.micro.ByteStringMicro getExtra() {
			return extra;
		}
		public boolean hasExtra() {
			return hasExtra;
		}
		public GroupInfo setExtra(com.google.protobuf.micro.ByteStringMicro value) {
			hasExtra = true;
			extra = value;
			return this;
		}
		private boolean hasExtra;
		private com.google.protobuf.micro.ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			// All members are written between the name and the time, since writeTo follows
			// field-number order. The parser accepts them interleaved with other fields and still
			// appends them in arrival order.
			for (PairList element : getMembers()) {
				output.writeMessage(2, element);
			}
			if (hasTime()) {
				output.writeInt64(3, getTime());
			}
			if (hasExtra()) {
				output.writeBytes(4, getExtra());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			// Each member adds its tag byte, its length varint and its own serialized size. With
			// no members the loop adds nothing.
			for (PairList element : getMembers()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(2, element);
			}
			if (hasTime()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeInt64Size(3, getTime());
			}
			if (hasExtra()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(4, getExtra());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public GroupInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					// Tag 18 is (2<<3)|2. Every occurrence parses into a fresh PairList and is
					// appended, unlike the singular fields of this class, which overwrite.
					case 18: {
						PairList value = new PairList();
						input.readMessage(value);
						addMember(value);
						break;
					}

					case 24: {
						setTime(
							input.readInt64());
						break;
					}

					case 34: {
						setExtra(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Carries a name string in field 1, a repeated list of signed 64-bit ids in field 2 and a byte
	 * string in field 3.
	 */
	public static final class IdListInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public IdListInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		/**
		 * Returns the live list of boxed Long values. It stays the immutable empty list until the
		 * first addId.
		 */
		public java.util.List<Long> getIds() {
			return ids;
		}
		/**
		 * Takes a primitive long, so unlike the message adders there is no null case. The value is
		 * boxed on insertion.
		 */
		public IdListInfo addId(long value) {
			if (ids.isEmpty()) {
				ids = new java.util.ArrayList<Long>();
			}
			ids.add(value);
			return this;
		}
		private java.util.List<Long> ids = java.util.Collections.emptyList();

		public com.google.protobuf.micro.ByteStringMicro getExtra() {
			return extra;
		}
		public boolean hasExtra() {
			return hasExtra;
		}
		public IdListInfo setExtra(com.google.protobuf.micro.ByteStringMicro value) {
			hasExtra = true;
			extra = value;
			return this;
		}
		private boolean hasExtra;
		private com.google.protobuf.micro.ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			// Ids are written unpacked, in list order, each with its own tag 16, (2<<3)|0, and its
			// own varint.
			for (long element : getIds()) {
				output.writeInt64(2, element);
			}
			if (hasExtra()) {
				output.writeBytes(3, getExtra());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			{ // values plus one tag byte per element
				int dataSize = 0;
				for (long element : getIds()) {
					dataSize += com.google.protobuf.micro.CodedOutputStreamMicro
						.computeInt64SizeNoTag(element);
				}
				size += dataSize;
				// The factor 1 is the tag size for field 2, which fits in one varint byte.
				// Example: ids 1 and 300 give a payload of 1 + 2 = 3 bytes plus 2 tag bytes, 5 in
				// all. A field number of 16 or above would need a two-byte tag, so this constant
				// depends on the field number used in writeTo.
				size += 1 * getIds().size();
			}
			if (hasExtra()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(3, getExtra());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public IdListInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					// Only the unpacked varint form is matched here. A packed run under field 2
					// would carry tag 18, (2<<3)|2, and go to the default branch instead.
					case 16: {
						addId(
							input.readInt64());
						break;
					}

					// Tag 26 is (3<<3)|2, for the extra bytes.
					case 26: {
						setExtra(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Uses exactly the field numbers and encodings of GroupInfo: name string, repeated PairList,
	 * int64 time and bytes. An encoding of either class therefore parses field for field as the
	 * other.
	 */
	public static final class ChannelInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public ChannelInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public java.util.List<PairList> getMembers() {
			return members;
		}
		/**
		 * Null throws NullPointerException. The first add replaces the immutable empty list with
		 * an ArrayList.
		 */
		public ChannelInfo addMember(PairList value) {
			if (value != null) {
				if (members.isEmpty()) {
					members = new java.util.ArrayList<PairList>();
				}
				members.add(value);
			} else {
				throw new NullPointerException();
			}
			return this;
		}
		private java.util.List<PairList> members = java.util.Collections.emptyList();

		public long getTime() {
			return time;
		}
		public boolean hasTime() {
			return hasTime;
		}
		public ChannelInfo setTime(long value) {
			hasTime = true;
			time = value;
			return this;
		}
		private boolean hasTime;
		private long time = 0L;

		public com.google.protobuf.micro.ByteStringMicro getExtra() {
			return extra;
		}
		public boolean hasExtra() {
			return hasExtra;
		}
		public ChannelInfo setExtra(com.google.protobuf.micro.ByteStringMicro value) {
			hasExtra = true;
			extra = value;
			return this;
		}
		private boolean hasExtra;
		private com.google.protobuf.micro.ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			for (PairList element : getMembers()) {
				output.writeMessage(2, element);
			}
			if (hasTime()) {
				output.writeInt64(3, getTime());
			}
			if (hasExtra()) {
				output.writeBytes(4, getExtra());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: name "c", no members and time 7 give 1+1+1 for the name and 1+1 for the time, 5
		 * bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			for (PairList element : getMembers()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(2, element);
			}
			if (hasTime()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeInt64Size(3, getTime());
			}
			if (hasExtra()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(4, getExtra());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public ChannelInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					// Each tag-18 record parses into a new PairList, which is appended to members
					// in arrival order.
					case 18: {
						PairList value = new PairList();
						input.readMessage(value);
						addMember(value);
						break;
					}

					case 24: {
						setTime(
							input.readInt64());
						break;
					}

					case 34: {
						setExtra(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds only a repeated list of ChunkPair messages in field 1. An instance with no pairs
	 * serializes to zero bytes, although a parent holding it still writes a tag and a zero length
	 * for it.
	 */
	public static final class PairList extends com.google.protobuf.micro.MessageMicro {

		/**
		 * Returns the live list, which stays the immutable empty list until the first addPair.
		 */
		public java.util.List<ChunkPair> getPairs() {
			return pairs;
		}
		/**
		 * Null throws NullPointerException. The first add swaps the immutable empty list for an
		 * ArrayList.
		 */
		public PairList addPair(ChunkPair value) {
			if (value != null) {
				if (pairs.isEmpty()) {
					pairs = new java.util.ArrayList<ChunkPair>();
				}
				pairs.add(value);
			} else {
				throw new NullPointerException();
			}
			return this;
		}
		private java.util.List<ChunkPair> pairs = java.util.Collections.emptyList();

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			for (ChunkPair element : getPairs()) {
				output.writeMessage(1, element);
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			// Example: one pair of 6 bytes costs 1 tag + 1 length + 6, 8 bytes.
			for (ChunkPair element : getPairs()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(1, element);
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public PairList mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					// Tag 10 is (1<<3)|2. Pairs are appended in the order they are read.
					case 10: {
						ChunkPair value = new ChunkPair();
						input.readMessage(value);
						addPair(value);
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds two strings, first in field 1 and second in field 2. LabelInfo uses the same numbers
	 * and encodings, so the bytes of one parse as the other.
	 */
	public static final class NameInfo extends com.google.protobuf.micro.MessageMicro {

		public String getFirst() {
			return first;
		}
		public boolean hasFirst() {
			return hasFirst;
		}
		public NameInfo setFirst(String value) {
			hasFirst = true;
			first = value;
			return this;
		}
		private boolean hasFirst;
		/**
		 * getFirst returns this empty default while hasFirst is false. An explicitly set empty
		 * string is still written, as a tag and a zero length.
		 */
		private String first = "";

		public String getSecond() {
			return second;
		}
		public boolean hasSecond() {
			return hasSecond;
		}
		public NameInfo setSecond(String value) {
			hasSecond = true;
			second = value;
			return this;
		}
		private boolean hasSecond;
		private String second = "";

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasFirst()) {
				output.writeString(1, getFirst());
			}
			if (hasSecond()) {
				output.writeString(2, getSecond());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: first "ab" with second unset gives 1 tag + 1 length + 2 bytes, 4 in all.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasFirst()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getFirst());
			}
			if (hasSecond()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(2, getSecond());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public NameInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setFirst(
							input.readString());
						break;
					}

					// Tag 18 is (2<<3)|2, for the second string.
					case 18: {
						setSecond(
							input.readString());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds a label string in field 1 and a hint string in field 2.
	 */
	public static final class LabelInfo extends com.google.protobuf.micro.MessageMicro {

		public String getLabel() {
			return label;
		}
		public boolean hasLabel() {
			return hasLabel;
		}
		public LabelInfo setLabel(String value) {
			hasLabel = true;
			label = value;
			return this;
		}
		private boolean hasLabel;
		private String label = "";

		public String getHint() {
			return hint;
		}
		public boolean hasHint() {
			return hasHint;
		}
		public LabelInfo setHint(String value) {
			hasHint = true;
			hint = value;
			return this;
		}
		private boolean hasHint;
		private String hint = "";

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasLabel()) {
				output.writeString(1, getLabel());
			}
			if (hasHint()) {
				output.writeString(2, getHint());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: label "ok" and an empty hint, both set, give 1+1+2 plus 1+1+0, 6 bytes. The
		 * empty hint still costs its tag and length because its flag is up.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasLabel()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getLabel());
			}
			if (hasHint()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(2, getHint());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public LabelInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setLabel(
							input.readString());
						break;
					}

					case 18: {
						setHint(
							input.readString());
						break;
					}

				}
			}
		}

	}

	/**
	 * Carries nine optional fields numbered 1 to 9 with no gaps: strings for name, tag, note,
	 * owner and region, unsigned varints for count, limit and timeout, and a byte string for kind.
	 */
	public static final class ConfigInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public ConfigInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public int getCount() {
			return count;
		}
		public boolean hasCount() {
			return hasCount;
		}
		public ConfigInfo setCount(int value) {
			hasCount = true;
			count = value;
			return this;
		}
		private boolean hasCount;
		private int count = 0;

		public String getTag() {
			return tag;
		}
		public boolean hasTag() {
			return hasTag;
		}
		public ConfigInfo setTag(String value) {
			hasTag = true;
			tag = value;
			return this;
		}
		private boolean hasTag;
		private String tag = "";

		public com.google.protobuf.micro.ByteStringMicro getKind() {
			return kind;
		}
		public boolean hasKind() {
			return hasKind;
		}
		public ConfigInfo setKind(com.google.protobuf.micro.ByteStringMicro value) {
			hasKind = true;
			kind = value;
			return this;
		}
		private boolean hasKind;
		private com.google.protobuf.micro.ByteStringMicro kind = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public int getLimit() {
			return limit;
		}
		public boolean hasLimit() {
			return hasLimit;
		}
		public ConfigInfo setLimit(int value) {
			hasLimit = true;
			limit = value;
			return this;
		}
		private boolean hasLimit;
		/**
		 * getLimit returns 2000 while hasLimit is false. writeTo tests the flag, not the value, so
		 * this default is never written, and a parsed message without field 5 also reports 2000
		 * through this initializer.
		 */
		private int limit = 2000;

		public int getTimeout() {
			return timeout;
		}
		public boolean hasTimeout() {
			return hasTimeout;
		}
		public ConfigInfo setTimeout(int value) {
			hasTimeout = true;
			timeout = value;
			return this;
		}
		private boolean hasTimeout;
		/**
		 * Follows the same pattern as limit: getTimeout returns 300 until setTimeout runs or field
		 * 6 is parsed, and the default itself is never serialized.
		 */
		private int timeout = 300;

		public String getNote() {
			return note;
		}
		public boolean hasNote() {
			return hasNote;
		}
		public ConfigInfo setNote(String value) {
			hasNote = true;
			note = value;
			return this;
		}
		private boolean hasNote;
		private String note = "";

		public String getOwner() {
			return owner;
		}
		public boolean hasOwner() {
			return hasOwner;
		}
		public ConfigInfo setOwner(String value) {
			hasOwner = true;
			owner = value;
			return this;
		}
		private boolean hasOwner;
		private String owner = "";

		public String getRegion() {
			return region;
		}
		public boolean hasRegion() {
			return hasRegion;
		}
		public ConfigInfo setRegion(String value) {
			hasRegion = true;
			region = value;
			return this;
		}
		private boolean hasRegion;
		private String region = "";

		/**
		 * Writes up to nine fields in numeric order, 1 to 9. Each field is skipped on its own when
		 * its flag is down.
		 */
		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			if (hasCount()) {
				output.writeUInt32(2, getCount());
			}
			if (hasTag()) {
				output.writeString(3, getTag());
			}
			if (hasKind()) {
				output.writeBytes(4, getKind());
			}
			if (hasLimit()) {
				output.writeUInt32(5, getLimit());
			}
			if (hasTimeout()) {
				output.writeUInt32(6, getTimeout());
			}
			if (hasNote()) {
				output.writeString(7, getNote());
			}
			if (hasOwner()) {
				output.writeString(8, getOwner());
			}
			if (hasRegion()) {
				output.writeString(9, getRegion());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * All nine tags fit in one byte because the field numbers stay below 16. Example: name "x"
		 * and limit 2000 give 1+1+1 for the name and 1 tag + 2 varint bytes for 2000, 6 bytes in
		 * all. An explicitly set limit of 2000 is counted even though it equals the default.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			if (hasCount()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(2, getCount());
			}
			if (hasTag()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(3, getTag());
			}
			if (hasKind()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(4, getKind());
			}
			if (hasLimit()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(5, getLimit());
			}
			if (hasTimeout()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(6, getTimeout());
			}
			if (hasNote()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(7, getNote());
			}
			if (hasOwner()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(8, getOwner());
			}
			if (hasRegion()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(9, getRegion());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tags run 10, 16, 26, 34, 40, 48, 58, 66 and 74 for fields 1 to 9. Wire type 0 marks the
		 * three uint32 fields; wire type 2 marks the strings and bytes.
		 */
		public ConfigInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				// The local int tag shadows the string field of the same name inside this method.
				// The field is updated here only through setTag, which reaches it from outside
				// this scope.
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					case 16: {
						setCount(
							input.readUInt32());
						break;
					}

					case 26: {
						setTag(
							input.readString());
						break;
					}

					case 34: {
						setKind(
							input.readBytes());
						break;
					}

					case 40: {
						setLimit(
							input.readUInt32());
						break;
					}

					case 48: {
						setTimeout(
							input.readUInt32());
						break;
					}

					case 58: {
						setNote(
							input.readString());
						break;
					}

					case 66: {
						setOwner(
							input.readString());
						break;
					}

					case 74: {
						setRegion(
							input.readString());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds an unsigned id in field 1 and four strings, name, avatar, nick and bio, in fields 2 to
	 * 5.
	 */
	public static final class UserInfo extends com.google.protobuf.micro.MessageMicro {

		public int getId() {
			return id;
		}
		public boolean hasId() {
			return hasId;
		}
		public UserInfo setId(int value) {
			hasId = true;
			id = value;
			return this;
		}
		private boolean hasId;
		private int id = 0;

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public UserInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public String getAvatar() {
			return avatar;
		}
		public boolean hasAvatar() {
			return hasAvatar;
		}
		public UserInfo setAvatar(String value) {
			hasAvatar = true;
			avatar = value;
			return this;
		}
		private boolean hasAvatar;
		private String avatar = "";

		public String getNick() {
			return nick;
		}
		public boolean hasNick() {
			return hasNick;
		}
		public UserInfo setNick(String value) {
			hasNick = true;
			nick = value;
			return this;
		}
		private boolean hasNick;
		private String nick = "";

		public String getBio() {
			return bio;
		}
		public boolean hasBio() {
			return hasBio;
		}
		public UserInfo setBio(String value) {
			hasBio = true;
			bio = value;
			return this;
		}
		private boolean hasBio;
		private String bio = "";

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasId()) {
				output.writeUInt32(1, getId());
			}
			if (hasName()) {
				output.writeString(2, getName());
			}
			if (hasAvatar()) {
				output.writeString(3, getAvatar());
			}
			if (hasNick()) {
				output.writeString(4, getNick());
			}
			if (hasBio()) {
				output.writeString(5, getBio());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: id 300 and name "al" give 1 tag + 2 varint bytes for the id, plus 1+1+2 for the
		 * name, 7 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasId()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(1, getId());
			}
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(2, getName());
			}
			if (hasAvatar()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(3, getAvatar());
			}
			if (hasNick()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(4, getNick());
			}
			if (hasBio()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(5, getBio());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public UserInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					// Tag 8 is (1<<3)|0 for the id. The four string tags are 18, 26, 34 and 42:
					// fields 2 to 5 with wire type 2.
					case 8: {
						setId(
							input.readUInt32());
						break;
					}

					case 18: {
						setName(
							input.readString());
						break;
					}

					case 26: {
						setAvatar(
							input.readString());
						break;
					}

					case 34: {
						setNick(
							input.readString());
						break;
					}

					case 42: {
						setBio(
							input.readString());
						break;
					}

				}
			}
		}

	}

	/**
	 * Top-level record: an unsigned id (field 1), an unsigned 64-bit time (field 2), title,
	 * subtitle and content strings (fields 3 to 5), ResponseInfo, BodyInfo and ContainerInfo
	 * sub-messages (fields 6 to 8), and two further strings in fields 12 and 13. Field numbers 9
	 * to 11 are not handled.
	 */
	public static final class SessionInfo extends com.google.protobuf.micro.MessageMicro {

		public int getId() {
			return id;
		}
		public boolean hasId() {
			return hasId;
		}
		public SessionInfo setId(int value) {
			hasId = true;
			id = value;
			return this;
		}
		private boolean hasId;
		private int id = 0;

		public long getTime() {
			return time;
		}
		public boolean hasTime() {
			return hasTime;
		}
		public SessionInfo setTime(long value) {
			hasTime = true;
			time = value;
			return this;
		}
		private boolean hasTime;
		private long time = 0L;

		public String getTitle() {
			return title;
		}
		public boolean hasTitle() {
			return hasTitle;
		}
		public SessionInfo setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}
		private boolean hasTitle;
		private String title = "";

		public String getSubtitle() {
			return subtitle;
		}
		public boolean hasSubtitle() {
			return hasSubtitle;
		}
		public SessionInfo setSubtitle(String value) {
			hasSubtitle = true;
			subtitle = value;
			return this;
		}
		private boolean hasSubtitle;
		private String subtitle = "";

		public String getContent() {
			return content;
		}
		public boolean hasContent() {
			return hasContent;
		}
		public SessionInfo setContent(String value) {
			hasContent = true;
			content = value;
			return this;
		}
		private boolean hasContent;
		private String content = "";

		public boolean hasResponse() {
			return hasResponse;
		}
		public ResponseInfo getResponse() {
			return response;
		}
		/**
		 * The null check comes before the flag is raised, so a rejected call leaves the previous
		 * value and flag untouched. The instance is stored by reference, so later changes made to
		 * it through other references show up here.
		 */
		public SessionInfo setResponse(ResponseInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasResponse = true;
				response = value;
			}
			return this;
		}
		private boolean hasResponse;
		/**
		 * Null until setResponse runs or field 6 is parsed. getResponse returns null while
		 * hasResponse is false, so callers check the flag first.
		 */
		private ResponseInfo response = null;

		public boolean hasBody() {
			return hasBody;
		}
		public BodyInfo getBody() {
			return body;
		}
		public SessionInfo setBody(BodyInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasBody = true;
				body = value;
			}
			return this;
		}
		private boolean hasBody;
		/**
		 * Follows the same null-until-set rule as response: check hasBody before using getBody.
		 */
		private BodyInfo body = null;

		public boolean hasContainer() {
			return hasContainer;
		}
		public ContainerInfo getContainer() {
			return container;
		}
		public SessionInfo setContainer(ContainerInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasContainer = true;
				container = value;
			}
			return this;
		}
		private boolean hasContainer;
		/**
		 * Stays null until setContainer runs or field 8 is parsed; hasContainer tells the two
		 * states apart.
		 */
		private ContainerInfo container = null;

		public String getTagA() {
			return tagA;
		}
		public boolean hasTagA() {
			return hasTagA;
		}
		public SessionInfo setTagA(String value) {
			hasTagA = true;
			tagA = value;
			return this;
		}
		private boolean hasTagA;
		private String tagA = "";

		public String getTagB() {
			return tagB;
		}
		public boolean hasTagB() {
			return hasTagB;
		}
		public SessionInfo setTagB(String value) {
			hasTagB = true;
			tagB = value;
			return this;
		}
		private boolean hasTagB;
		private String tagB = "";

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasId()) {
				output.writeUInt32(1, getId());
			}
			if (hasTime()) {
				// Written as uint64. For every long, the varint bytes are the same as int64
				// encoding would give, so this differs from EventInfo's time only in the declared
				// type. A negative value still takes ten bytes.
				output.writeUInt64(2, getTime());
			}
			if (hasTitle()) {
				output.writeString(3, getTitle());
			}
			if (hasSubtitle()) {
				output.writeString(4, getSubtitle());
			}
			if (hasContent()) {
				output.writeString(5, getContent());
			}
			// Sub-messages go out only when flagged. A flagged but empty ResponseInfo still costs
			// its tag and a zero length.
			if (hasResponse()) {
				output.writeMessage(6, getResponse());
			}
			if (hasBody()) {
				output.writeMessage(7, getBody());
			}
			if (hasContainer()) {
				output.writeMessage(8, getContainer());
			}
			// Fields 12 and 13 follow field 8 directly. Their tags, 98 and 106, still fit in one
			// byte since both are below 128.
			if (hasTagA()) {
				output.writeString(12, getTagA());
			}
			if (hasTagB()) {
				output.writeString(13, getTagB());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Each sub-message adds its tag, a varint length and its own serialized size, so this call
		 * walks the whole nested tree. Example: id 1 and title "hi" alone give 1+1 plus 1+1+2, 6
		 * bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasId()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(1, getId());
			}
			if (hasTime()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt64Size(2, getTime());
			}
			if (hasTitle()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(3, getTitle());
			}
			if (hasSubtitle()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(4, getSubtitle());
			}
			if (hasContent()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(5, getContent());
			}
			if (hasResponse()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(6, getResponse());
			}
			if (hasBody()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(7, getBody());
			}
			if (hasContainer()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(8, getContainer());
			}
			if (hasTagA()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(12, getTagA());
			}
			if (hasTagB()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(13, getTagB());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public SessionInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 8: {
						setId(
							input.readUInt32());
						break;
					}

					case 16: {
						setTime(
							input.readUInt64());
						break;
					}

					case 26: {
						setTitle(
							input.readString());
						break;
					}

					case 34: {
						setSubtitle(
							input.readString());
						break;
					}

					case 42: {
						setContent(
							input.readString());
						break;
					}

					// Tags 50, 58 and 66 are fields 6 to 8 with wire type 2. Each occurrence
					// builds a fresh ResponseInfo and replaces the held one, so a second field-6
					// record discards the first instead of merging into it.
					case 50: {
						ResponseInfo value = new ResponseInfo();
						input.readMessage(value);
						setResponse(value);
						break;
					}

					case 58: {
						BodyInfo value = new BodyInfo();
						input.readMessage(value);
						setBody(value);
						break;
					}

					case 66: {
						ContainerInfo value = new ContainerInfo();
						input.readMessage(value);
						setContainer(value);
						break;
					}

					// 98 is (12<<3)|2 here, and 106 in the next case is (13<<3)|2.
					case 98: {
						setTagA(
							input.readString());
						break;
					}

					case 106: {
						setTagB(
							input.readString());
						break;
					}

				}
			}
		}

		/**
		 * Starts from a fresh SessionInfo and fills it through the inherited byte-array mergeFrom,
		 * which drives mergeFields. The cast is needed because that method is declared to return
		 * MessageMicro. Malformed input surfaces as InvalidProtocolBufferMicroException.
		 */
		public static SessionInfo parseFrom(
			byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
			return (SessionInfo) new SessionInfo().mergeFrom(data);
		}

	}

	/**
	 * Holds a name string in field 1, a byte-string payload in field 2, a signed 64-bit count in
	 * field 3 and an unsigned kind in field 4.
	 */
	public static final class ItemInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public ItemInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public com.google.protobuf.micro.ByteStringMicro getPayload() {
			return payload;
		}
		public boolean hasPayload() {
			return hasPayload;
		}
		public ItemInfo setPayload(com.google.protobuf.micro.ByteStringMicro value) {
			hasPayload = true;
			payload = value;
			return this;
		}
		private boolean hasPayload;
		private com.google.protobuf.micro.ByteStringMicro payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public long getCount() {
			return count;
		}
		public boolean hasCount() {
			return hasCount;
		}
		public ItemInfo setCount(long value) {
			hasCount = true;
			count = value;
			return this;
		}
		private boolean hasCount;
		private long count = 0L;

		public int getKind() {
			return kind;
		}
		public boolean hasKind() {
			return hasKind;
		}
		public ItemInfo setKind(int value) {
			hasKind = true;
			kind = value;
			return this;
		}
		private boolean hasKind;
		private int kind = 0;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			if (hasPayload()) {
				output.writeBytes(2, getPayload());
			}
			if (hasCount()) {
				// The count goes out as signed int64, so a negative count takes ten bytes.
				output.writeInt64(3, getCount());
			}
			if (hasKind()) {
				output.writeUInt32(4, getKind());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: name "a" and kind 3 give 1+1+1 plus 1+1, 5 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			if (hasPayload()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(2, getPayload());
			}
			if (hasCount()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeInt64Size(3, getCount());
			}
			if (hasKind()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(4, getKind());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public ItemInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					case 18: {
						setPayload(
							input.readBytes());
						break;
					}

					// Tag 24 is (3<<3)|0 and tag 32 is (4<<3)|0; both fields are varints.
					case 24: {
						setCount(
							input.readInt64());
						break;
					}

					case 32: {
						setKind(
							input.readUInt32());
						break;
					}

				}
			}
		}

	}

	/**
	 * Pairs an ItemInfo header in field 1 with a TextInfo body in field 2. Either may be absent,
	 * and its getter then returns null.
	 */
	public static final class ContainerInfo extends com.google.protobuf.micro.MessageMicro {

		public boolean hasHeader() {
			return hasHeader;
		}
		public ItemInfo getHeader() {
			return header;
		}
		/**
		 * Rejects null before raising the flag. The header is held by reference.
		 */
		public ContainerInfo setHeader(ItemInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasHeader = true;
				header = value;
			}
			return this;
		}
		private boolean hasHeader;
		private ItemInfo header = null;

		public boolean hasBody() {
			return hasBody;
		}
		public TextInfo getBody() {
			return body;
		}
		public ContainerInfo setBody(TextInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasBody = true;
				body = value;
			}
			return this;
		}
		private boolean hasBody;
		private TextInfo body = null;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasHeader()) {
				output.writeMessage(1, getHeader());
			}
			if (hasBody()) {
				output.writeMessage(2, getBody());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: a header of 5 bytes and a body of 3 bytes give 1+1+5 plus 1+1+3, 12 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasHeader()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(1, getHeader());
			}
			if (hasBody()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(2, getBody());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public ContainerInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					// Tag 10 is (1<<3)|2. Each header record replaces any earlier header instead
					// of merging into it.
					case 10: {
						ItemInfo value = new ItemInfo();
						input.readMessage(value);
						setHeader(value);
						break;
					}

					// Tag 18 is (2<<3)|2. As with the header, a later body record replaces the
					// earlier one.
					case 18: {
						TextInfo value = new TextInfo();
						input.readMessage(value);
						setBody(value);
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds two byte strings in fields 1 and 2 and nothing else. The class places no relation
	 * between them.
	 */
	public static final class ChunkPair extends com.google.protobuf.micro.MessageMicro {

		public com.google.protobuf.micro.ByteStringMicro getFirst() {
			return first;
		}
		public boolean hasFirst() {
			return hasFirst;
		}
		/**
		 * Stores the reference without a null check, as the other byte-string setters in these
		 * classes do.
		 */
		public ChunkPair setFirst(com.google.protobuf.micro.ByteStringMicro value) {
			hasFirst = true;
			first = value;
			return this;
		}
		private boolean hasFirst;
		private com.google.protobuf.micro.ByteStringMicro first = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public com.google.protobuf.micro.ByteStringMicro getSecond() {
			return second;
		}
		public boolean hasSecond() {
			return hasSecond;
		}
		public ChunkPair setSecond(com.google.protobuf.micro.ByteStringMicro value) {
			hasSecond = true;
			second = value;
			return this;
		}
		private boolean hasSecond;
		private com.google.protobuf.micro.ByteStringMicro second = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasFirst()) {
				output.writeBytes(1, getFirst());
			}
			if (hasSecond()) {
				output.writeBytes(2, getSecond());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: a 4-byte first and an explicitly set empty second give 1+1+4 plus 1+1, 8 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasFirst()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(1, getFirst());
			}
			if (hasSecond()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(2, getSecond());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public ChunkPair mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setFirst(
							input.readBytes());
						break;
					}

					case 18: {
						setSecond(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Wraps a single string in field 1. With the text unset it serializes to zero bytes, though a
	 * ContainerInfo holding it as body still writes a tag and a zero length.
	 */
	public static final class TextInfo extends com.google.protobuf.micro.MessageMicro {

		public String getText() {
			return text;
		}
		public boolean hasText() {
			return hasText;
		}
		public TextInfo setText(String value) {
			hasText = true;
			text = value;
			return this;
		}
		private boolean hasText;
		private String text = "";

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasText()) {
				output.writeString(1, getText());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: text "hello" gives 1 tag + 1 length + 5 bytes, 7 in all. A 200-character ASCII
		 * text needs two length bytes, 203 in all.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasText()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getText());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public TextInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setText(
							input.readString());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds a name string in field 1, a value string in field 2 and an unsigned count in field 3.
	 */
	public static final class TagInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public TagInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public String getValue() {
			return value;
		}
		public boolean hasValue() {
			return hasValue;
		}
		/**
		 * The parameter shadows the field, so the assignment needs this.value.
		 */
		public TagInfo setValue(String value) {
			hasValue = true;
			this.value = value;
			return this;
		}
		private boolean hasValue;
		private String value = "";

		public int getCount() {
			return count;
		}
		public boolean hasCount() {
			return hasCount;
		}
		public TagInfo setCount(int value) {
			hasCount = true;
			count = value;
			return this;
		}
		private boolean hasCount;
		private int count = 0;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			if (hasValue()) {
				output.writeString(2, getValue());
			}
			if (hasCount()) {
				output.writeUInt32(3, getCount());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: name "k", value "v" and count 1 give 3 + 3 + 2, 8 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			if (hasValue()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(2, getValue());
			}
			if (hasCount()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(3, getCount());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public TagInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					// Tag 18 is (2<<3)|2 for the value string; tag 24 in the next case is (3<<3)|0
					// for the count.
					case 18: {
						setValue(
							input.readString());
						break;
					}

					case 24: {
						setCount(
							input.readUInt32());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds up to seven optional sub-messages at field numbers 2, 3, 5, 9, 11, 12 and 100. Field
	 * numbers in between are not handled and go to parseUnknownField.
	 */
	public static final class ResponseInfo extends com.google.protobuf.micro.MessageMicro {

		public boolean hasConfig() {
			return hasConfig;
		}
		public ConfigInfo getConfig() {
			return config;
		}
		public ResponseInfo setConfig(ConfigInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasConfig = true;
				config = value;
			}
			return this;
		}
		private boolean hasConfig;
		private ConfigInfo config = null;

		public boolean hasBlob() {
			return hasBlob;
		}
		public BlobInfo getBlob() {
			return blob;
		}
		public ResponseInfo setBlob(BlobInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasBlob = true;
				blob = value;
			}
			return this;
		}
		private boolean hasBlob;
		private BlobInfo blob = null;

		public boolean hasEvent() {
			return hasEvent;
		}
		public EventInfo getEvent() {
			return event;
		}
		public ResponseInfo setEvent(EventInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasEvent = true;
				event = value;
			}
			return this;
		}
		private boolean hasEvent;
		private EventInfo event = null;

		public boolean hasName() {
			return hasName;
		}
		public NameInfo getName() {
			return name;
		}
		public ResponseInfo setName(NameInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasName = true;
				name = value;
			}
			return this;
		}
		private boolean hasName;
		private NameInfo name = null;

		public boolean hasCount() {
			return hasCount;
		}
		/**
		 * Returns a CountInfo message, not a number, and returns null while hasCount is false.
		 */
		public CountInfo getCount() {
			return count;
		}
		public ResponseInfo setCount(CountInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasCount = true;
				count = value;
			}
			return this;
		}
		private boolean hasCount;
		private CountInfo count = null;

		public boolean hasItems() {
			return hasItems;
		}
		public ItemList getItems() {
			return items;
		}
		public ResponseInfo setItems(ItemList value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasItems = true;
				items = value;
			}
			return this;
		}
		private boolean hasItems;
		private ItemList items = null;

		public boolean hasIds() {
			return hasIds;
		}
		public IdListInfo getIds() {
			return ids;
		}
		public ResponseInfo setIds(IdListInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasIds = true;
				ids = value;
			}
			return this;
		}
		private boolean hasIds;
		private IdListInfo ids = null;

		/**
		 * Writes in field-number order, ending with field 100, whose tag needs two varint bytes.
		 */
		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasConfig()) {
				output.writeMessage(2, getConfig());
			}
			if (hasBlob()) {
				output.writeMessage(3, getBlob());
			}
			if (hasEvent()) {
				output.writeMessage(5, getEvent());
			}
			if (hasName()) {
				output.writeMessage(9, getName());
			}
			if (hasCount()) {
				output.writeMessage(11, getCount());
			}
			if (hasItems()) {
				output.writeMessage(12, getItems());
			}
			if (hasIds()) {
				output.writeMessage(100, getIds());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasConfig()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(2, getConfig());
			}
			if (hasBlob()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(3, getBlob());
			}
			if (hasEvent()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(5, getEvent());
			}
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(9, getName());
			}
			if (hasCount()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(11, getCount());
			}
			if (hasItems()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(12, getItems());
			}
			// Field 100 makes the tag 802, (100<<3)|2, which needs two varint bytes since it
			// exceeds 127; computeMessageSize counts both.
			if (hasIds()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(100, getIds());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tags 18, 26, 42, 74, 90 and 98 are fields 2, 3, 5, 9, 11 and 12 with wire type 2. A
		 * second record for any of them replaces the held message rather than merging into it.
		 */
		public ResponseInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 18: {
						ConfigInfo value = new ConfigInfo();
						input.readMessage(value);
						setConfig(value);
						break;
					}

					case 26: {
						BlobInfo value = new BlobInfo();
						input.readMessage(value);
						setBlob(value);
						break;
					}

					case 42: {
						EventInfo value = new EventInfo();
						input.readMessage(value);
						setEvent(value);
						break;
					}

					case 74: {
						NameInfo value = new NameInfo();
						input.readMessage(value);
						setName(value);
						break;
					}

					case 90: {
						CountInfo value = new CountInfo();
						input.readMessage(value);
						setCount(value);
						break;
					}

					case 98: {
						ItemList value = new ItemList();
						input.readMessage(value);
						setItems(value);
						break;
					}

					// 802 is (100<<3)|2. readTag returns the whole varint-decoded tag, so the
					// two-byte tag still arrives as one int.
					case 802: {
						IdListInfo value = new IdListInfo();
						input.readMessage(value);
						setIds(value);
						break;
					}

				}
			}
		}

	}

	/**
	 * Carries eight fields numbered 1 to 8: name, title, hint, note1 and note2 strings, a signed
	 * 32-bit kind, and unsigned level and rank.
	 */
	public static final class DetailInfo extends com.google.protobuf.micro.MessageMicro {

		public String getName() {
			return name;
		}
		public boolean hasName() {
			return hasName;
		}
		public DetailInfo setName(String value) {
			hasName = true;
			name = value;
			return this;
		}
		private boolean hasName;
		private String name = "";

		public String getTitle() {
			return title;
		}
		public boolean hasTitle() {
			return hasTitle;
		}
		public DetailInfo setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}
		private boolean hasTitle;
		private String title = "";

		public int getKind() {
			return kind;
		}
		public boolean hasKind() {
			return hasKind;
		}
		public DetailInfo setKind(int value) {
			hasKind = true;
			kind = value;
			return this;
		}
		private boolean hasKind;
		private int kind = 0;

		public String getHint() {
			return hint;
		}
		public boolean hasHint() {
			return hasHint;
		}
		public DetailInfo setHint(String value) {
			hasHint = true;
			hint = value;
			return this;
		}
		private boolean hasHint;
		private String hint = "";

		public int getLevel() {
			return level;
		}
		public boolean hasLevel() {
			return hasLevel;
		}
		public DetailInfo setLevel(int value) {
			hasLevel = true;
			level = value;
			return this;
		}
		private boolean hasLevel;
		private int level = 0;

		public String getNote1() {
			return note1;
		}
		public boolean hasNote1() {
			return hasNote1;
		}
		public DetailInfo setNote1(String value) {
			hasNote1 = true;
			note1 = value;
			return this;
		}
		private boolean hasNote1;
		private String note1 = "";

		public String getNote2() {
			return note2;
		}
		public boolean hasNote2() {
			return hasNote2;
		}
		public DetailInfo setNote2(String value) {
			hasNote2 = true;
			note2 = value;
			return this;
		}
		private boolean hasNote2;
		private String note2 = "";

		public int getRank() {
			return rank;
		}
		public boolean hasRank() {
			return hasRank;
		}
		public DetailInfo setRank(int value) {
			hasRank = true;
			rank = value;
			return this;
		}
		private boolean hasRank;
		private int rank = 0;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasName()) {
				output.writeString(1, getName());
			}
			if (hasTitle()) {
				output.writeString(2, getTitle());
			}
			if (hasKind()) {
				// kind uses signed int32 encoding, so a negative kind costs ten bytes. level and
				// rank are uint32 and never exceed five.
				output.writeInt32(3, getKind());
			}
			if (hasHint()) {
				output.writeString(4, getHint());
			}
			if (hasLevel()) {
				output.writeUInt32(5, getLevel());
			}
			if (hasNote1()) {
				output.writeString(6, getNote1());
			}
			if (hasNote2()) {
				output.writeString(7, getNote2());
			}
			if (hasRank()) {
				output.writeUInt32(8, getRank());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: name "n" and kind -1 give 1+1+1 for the name and 1 tag + 10 varint bytes for
		 * the kind, 14 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasName()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(1, getName());
			}
			if (hasTitle()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(2, getTitle());
			}
			if (hasKind()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeInt32Size(3, getKind());
			}
			if (hasHint()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(4, getHint());
			}
			if (hasLevel()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(5, getLevel());
			}
			if (hasNote1()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(6, getNote1());
			}
			if (hasNote2()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeStringSize(7, getNote2());
			}
			if (hasRank()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(8, getRank());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tags are 10, 18, 24, 34, 40, 50, 58 and 64 for fields 1 to 8. 64 is (8<<3)|0, the varint
		 * rank.
		 */
		public DetailInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						setName(
							input.readString());
						break;
					}

					case 18: {
						setTitle(
							input.readString());
						break;
					}

					case 24: {
						setKind(
							input.readInt32());
						break;
					}

					case 34: {
						setHint(
							input.readString());
						break;
					}

					case 40: {
						setLevel(
							input.readUInt32());
						break;
					}

					case 50: {
						setNote1(
							input.readString());
						break;
					}

					case 58: {
						setNote2(
							input.readString());
						break;
					}

					case 64: {
						setRank(
							input.readUInt32());
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds up to eight optional sub-messages at field numbers 1, 3, 4, 6, 10, 12, 13 and 100.
	 * BodyInfo itself is reached from SessionInfo field 7.
	 */
	public static final class BodyInfo extends com.google.protobuf.micro.MessageMicro {

		public boolean hasIndexed() {
			return hasIndexed;
		}
		public IndexedBlob getIndexed() {
			return indexed;
		}
		/**
		 * Rejects null before raising the flag, so a failed call leaves any earlier IndexedBlob in
		 * place.
		 */
		public BodyInfo setIndexed(IndexedBlob value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasIndexed = true;
				indexed = value;
			}
			return this;
		}
		private boolean hasIndexed;
		private IndexedBlob indexed = null;

		public boolean hasUser() {
			return hasUser;
		}
		public UserInfo getUser() {
			return user;
		}
		public BodyInfo setUser(UserInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasUser = true;
				user = value;
			}
			return this;
		}
		private boolean hasUser;
		private UserInfo user = null;

		public boolean hasRange() {
			return hasRange;
		}
		public RangeInfo getRange() {
			return range;
		}
		public BodyInfo setRange(RangeInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasRange = true;
				range = value;
			}
			return this;
		}
		private boolean hasRange;
		private RangeInfo range = null;

		public boolean hasGroup() {
			return hasGroup;
		}
		public GroupInfo getGroup() {
			return group;
		}
		public BodyInfo setGroup(GroupInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasGroup = true;
				group = value;
			}
			return this;
		}
		private boolean hasGroup;
		private GroupInfo group = null;

		public boolean hasLabel() {
			return hasLabel;
		}
		public LabelInfo getLabel() {
			return label;
		}
		public BodyInfo setLabel(LabelInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasLabel = true;
				label = value;
			}
			return this;
		}
		private boolean hasLabel;
		private LabelInfo label = null;

		public boolean hasScore() {
			return hasScore;
		}
		public ScoreInfo getScore() {
			return score;
		}
		public BodyInfo setScore(ScoreInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasScore = true;
				score = value;
			}
			return this;
		}
		private boolean hasScore;
		private ScoreInfo score = null;

		public boolean hasRecords() {
			return hasRecords;
		}
		public RecordList getRecords() {
			return records;
		}
		public BodyInfo setRecords(RecordList value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasRecords = true;
				records = value;
			}
			return this;
		}
		private boolean hasRecords;
		private RecordList records = null;

		public boolean hasChannel() {
			return hasChannel;
		}
		public ChannelInfo getChannel() {
			return channel;
		}
		public BodyInfo setChannel(ChannelInfo value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				hasChannel = true;
				channel = value;
			}
			return this;
		}
		private boolean hasChannel;
		private ChannelInfo channel = null;

		/**
		 * Writes the sub-messages in ascending field-number order. Unflagged ones are skipped,
		 * even though their getters would return null.
		 */
		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasIndexed()) {
				output.writeMessage(1, getIndexed());
			}
			if (hasUser()) {
				output.writeMessage(3, getUser());
			}
			if (hasRange()) {
				output.writeMessage(4, getRange());
			}
			if (hasGroup()) {
				output.writeMessage(6, getGroup());
			}
			if (hasLabel()) {
				output.writeMessage(10, getLabel());
			}
			if (hasScore()) {
				output.writeMessage(12, getScore());
			}
			if (hasRecords()) {
				output.writeMessage(13, getRecords());
			}
			if (hasChannel()) {
				output.writeMessage(100, getChannel());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: a 4-byte user and a 10-byte channel give 1+1+4 for field 3, plus 2 tag bytes +
		 * 1 length + 10 for field 100, 19 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasIndexed()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(1, getIndexed());
			}
			if (hasUser()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(3, getUser());
			}
			if (hasRange()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(4, getRange());
			}
			if (hasGroup()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(6, getGroup());
			}
			if (hasLabel()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(10, getLabel());
			}
			if (hasScore()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(12, getScore());
			}
			if (hasRecords()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(13, getRecords());
			}
			if (hasChannel()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeMessageSize(100, getChannel());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		/**
		 * Tags 10, 26, 34, 50, 82, 98, 106 and 802 are fields 1, 3, 4, 6, 10, 12, 13 and 100, all
		 * with wire type 2. Each record replaces the held sub-message of its field.
		 */
		public BodyInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 10: {
						IndexedBlob value = new IndexedBlob();
						input.readMessage(value);
						setIndexed(value);
						break;
					}

					case 26: {
						UserInfo value = new UserInfo();
						input.readMessage(value);
						setUser(value);
						break;
					}

					case 34: {
						RangeInfo value = new RangeInfo();
						input.readMessage(value);
						setRange(value);
						break;
					}

					case 50: {
						GroupInfo value = new GroupInfo();
						input.readMessage(value);
						setGroup(value);
						break;
					}

					case 82: {
						LabelInfo value = new LabelInfo();
						input.readMessage(value);
						setLabel(value);
						break;
					}

					case 98: {
						ScoreInfo value = new ScoreInfo();
						input.readMessage(value);
						setScore(value);
						break;
					}

					case 106: {
						RecordList value = new RecordList();
						input.readMessage(value);
						setRecords(value);
						break;
					}

					case 802: {
						ChannelInfo value = new ChannelInfo();
						input.readMessage(value);
						setChannel(value);
						break;
					}

				}
			}
		}

	}

	/**
	 * Holds an unsigned count in field 1 and a byte string in field 2. ScoreInfo uses the same
	 * numbers and encodings, so their bytes parse as each other.
	 */
	public static final class CountInfo extends com.google.protobuf.micro.MessageMicro {

		public int getCount() {
			return count;
		}
		public boolean hasCount() {
			return hasCount;
		}
		public CountInfo setCount(int value) {
			hasCount = true;
			count = value;
			return this;
		}
		private boolean hasCount;
		private int count = 0;

		public com.google.protobuf.micro.ByteStringMicro getKind() {
			return kind;
		}
		public boolean hasKind() {
			return hasKind;
		}
		public CountInfo setKind(com.google.protobuf.micro.ByteStringMicro value) {
			hasKind = true;
			kind = value;
			return this;
		}
		private boolean hasKind;
		private com.google.protobuf.micro.ByteStringMicro kind = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasCount()) {
				output.writeUInt32(1, getCount());
			}
			if (hasKind()) {
				output.writeBytes(2, getKind());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: count explicitly set to 0 with kind unset still costs 1 tag + 1 varint byte, 2
		 * bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasCount()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(1, getCount());
			}
			if (hasKind()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(2, getKind());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public CountInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					case 8: {
						setCount(
							input.readUInt32());
						break;
					}

					case 18: {
						setKind(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

	/**
	 * Has the same wire layout as CountInfo, with the unsigned field named value instead of count.
	 * It is reached from BodyInfo field 12.
	 */
	public static final class ScoreInfo extends com.google.protobuf.micro.MessageMicro {

		public int getValue() {
			return value;
		}
		public boolean hasValue() {
			return hasValue;
		}
		/**
		 * The parameter shadows the field, so the assignment needs this.value.
		 */
		public ScoreInfo setValue(int value) {
			hasValue = true;
			this.value = value;
			return this;
		}
		private boolean hasValue;
		private int value = 0;

		public com.google.protobuf.micro.ByteStringMicro getKind() {
			return kind;
		}
		public boolean hasKind() {
			return hasKind;
		}
		public ScoreInfo setKind(com.google.protobuf.micro.ByteStringMicro value) {
			hasKind = true;
			kind = value;
			return this;
		}
		private boolean hasKind;
		private com.google.protobuf.micro.ByteStringMicro kind = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
			throws IOException {
			if (hasValue()) {
				output.writeUInt32(1, getValue());
			}
			if (hasKind()) {
				output.writeBytes(2, getKind());
			}
		}

		private int cachedSize = -1;
		public int getCachedSize() {
			if (cachedSize < 0) {
				// Compute the size.
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Example: value 150 and a 3-byte kind give 1 tag + 2 varint bytes plus 1+1+3, 8 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasValue()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeUInt32Size(1, getValue());
			}
			if (hasKind()) {
				size += com.google.protobuf.micro.CodedOutputStreamMicro
					.computeBytesSize(2, getKind());
			}

			cachedSize = size;
			return size;
		}

		public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			return mergeFields(input);
		}

		public ScoreInfo mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
			throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
					// Done.
					return this;
					default: {
						if (!parseUnknownField(input, tag)) {
							// Done.
							return this;
						}
						break;
					}

					// Tag 8 is (1<<3)|0 for the value; tag 18 in the next case is (2<<3)|2 for the
					// kind bytes.
					case 8: {
						setValue(
							input.readUInt32());
						break;
					}

					case 18: {
						setKind(
							input.readBytes());
						break;
					}

				}
			}
		}

	}

}
