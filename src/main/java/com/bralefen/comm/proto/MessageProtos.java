/*
 * Defines protocol-buffer message classes on the protobuf micro runtime; each keeps its field
 * values beside presence flags, so only fields set through a setter or read from input are
 * written. Packet is the shared core: Request, Response, Notification2, Ack, Envelope, Choice and
 * Attachment each carry one Packet, Session gathers several of those together with Profile and
 * Token entries, Notice holds a Result and a Session, Result holds Span, Attachment and Choice,
 * Profile holds a Record, and Record holds Labels. Every class writes its set fields in ascending
 * field-number order, and getSerializedSize adds up the same fields and stores the total as
 * cachedSize. Parsing loops over tags until readTag yields 0 or parseUnknownField reports false.
 * Setters never clear cachedSize, so getSerializedSize has to run again after any change before a
 * cached size can be relied on.
 */
package com.bralefen.comm.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with no state of its own; every message type is a static nested class, so instances are
 * created directly, as in new MessageProtos.Packet().
 */
public final class MessageProtos {

    /**
     * Two optional fields: a string at field 1 and a bytes value at field 2. Record uses Labels as
     * repeated entries under fields 3 and 4, and Packet uses them under field 8.
     */
    public static final class Label extends com.google.protobuf.micro.MessageMicro {
        /**
         * The default "" cannot be told apart from an explicit empty name by value alone, so
         * hasName records whether setName ran or field 1 was read.
         */
        private String name = "";
        private boolean hasName;
        private com.google.protobuf.micro.ByteStringMicro type = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasType;
        /**
         * -1 means no size has been computed yet; getCachedSize treats any negative value as a
         * signal to compute one.
         */
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            // Routes the base-class entry point to the typed parser. Fields found in the input
            // overwrite current values, and fields missing from the input keep whatever the object
            // already held.
            return mergeFields(input);
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return hasName;
        }

        /**
         * Marks the field present even for "", so an explicitly set empty name is still written
         * with its tag and a zero length.
         */
        public Label setName(String name) {
            hasName = true;
            this.name = name;
            return this;
        }

        public com.google.protobuf.micro.ByteStringMicro getType() {
            return type;
        }

        public boolean hasType() {
            return hasType;
        }

        public Label setType(com.google.protobuf.micro.ByteStringMicro type) {
            hasType = true;
            this.type = type;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            // Only present fields are emitted, which keeps the bytes in step with
            // getSerializedSize; both methods test exactly the same flags.
            if (hasName()) {
                output.writeString(1, getName());
            }
            if (hasType()) {
                output.writeBytes(2, getType());
            }
        }

        @Override
        public int getCachedSize() {
            // Computes lazily on first use only; after that it returns the stored value even if a
            // setter has changed a field since.
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Example: with only name "ab" set, field 1 costs one tag byte, one length byte and
            // two UTF-8 bytes, so size is 4.
            int size = 0;
            if (hasName()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(1, getName());
            }
            if (hasType()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(2, getType());
            }
            // Stored so that a later getCachedSize can skip the work; it is refreshed on each call
            // to this method.
            cachedSize = size;
            return size;
        }

        public Label mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            // Reads one field per pass; a repeated field number simply overwrites the earlier
            // value, so the last occurrence wins.
            for (;;) {
                // A tag packs field number and wire type as (number << 3) | type; readTag returns
                // 0 once the input is exhausted, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are passed to the base class, which skips the field's
                        // bytes; a false result stops parsing and returns the message as filled so
                        // far.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is (1 << 3) | 2: field 1 with the length-delimited wire type, read as a
                    // string.
                    case 10: {
                        setName(input.readString());
                        break;
                    }
                    // 18 is (2 << 3) | 2: field 2, length-delimited, read as raw bytes.
                    case 18: {
                        setType(input.readBytes());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Six fields: bytes key (1), string label (2), repeated Label lists items (3) and extras (4),
     * int32 count (5) and bytes flag (6). Profile carries one Record as its info field.
     */
    public static final class Record extends com.google.protobuf.micro.MessageMicro {
        /**
         * Starts as the shared immutable empty list and is swapped for an ArrayList on the first
         * add, so a Record with no entries allocates no list. Adding through getItems() on a fresh
         * Record therefore fails; use addItem.
         */
        private List<Label> items = Collections.emptyList();
        private List<Label> extras = Collections.emptyList();
        /**
         * Paired with hasCount because 0 is both the default and a valid value to send.
         */
        private int count = 0;
        private boolean hasCount;
        private com.google.protobuf.micro.ByteStringMicro key = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasKey;
        private String label = "";
        private boolean hasLabel;
        private com.google.protobuf.micro.ByteStringMicro flag = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasFlag;
        /**
         * -1 until getSerializedSize has run once.
         */
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasKey() {
            return hasKey;
        }

        public com.google.protobuf.micro.ByteStringMicro getKey() {
            return key;
        }

        /**
         * No null check here, unlike addItem; the flag is set whatever value is given.
         */
        public Record setKey(com.google.protobuf.micro.ByteStringMicro key) {
            hasKey = true;
            this.key = key;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return hasLabel;
        }

        public Record setLabel(String label) {
            hasLabel = true;
            this.label = label;
            return this;
        }

        public List<Label> getItems() {
            return items;
        }

        /**
         * Rejects null so every element of items can later be written and sized without a null
         * test.
         */
        public Record addItem(Label item) {
            if (item == null) throw new NullPointerException();
            // The immutable empty list cannot accept add, so it is replaced first; the same check
            // also swaps in a fresh list if the caller cleared the live list.
            if (items.isEmpty()) items = new ArrayList<Label>();
            items.add(item);
            return this;
        }

        public List<Label> getExtras() {
            return extras;
        }

        /**
         * The parameter shares the field's name, so the field is reached through this. on each
         * line below.
         */
        public Record addExtra(Label extras) {
            if (extras == null) throw new NullPointerException();
            if (this.extras.isEmpty()) this.extras = new ArrayList<Label>();
            this.extras.add(extras);
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return hasCount;
        }

        public Record setCount(int count) {
            hasCount = true;
            this.count = count;
            return this;
        }

        /**
         * Getter and presence check use the name Flags while the setter is setFlag; all three work
         * on the same flag and hasFlag fields.
         */
        public com.google.protobuf.micro.ByteStringMicro getFlags() {
            return flag;
        }

        public boolean hasFlags() {
            return hasFlag;
        }

        public Record setFlag(com.google.protobuf.micro.ByteStringMicro flag) {
            hasFlag = true;
            this.flag = flag;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            // Fields go out in field-number order; items and extras come between label and count
            // because they are fields 3 and 4.
            if (hasKey()) {
                output.writeBytes(1, getKey());
            }
            if (hasLabel()) {
                output.writeString(2, getLabel());
            }
            // Each list element becomes its own length-delimited entry tagged 3, in list order, so
            // a parser rebuilds the list in the same order.
            for (Label item : getItems()) {
                output.writeMessage(3, item);
            }
            for (Label extra : getExtras()) {
                output.writeMessage(4, extra);
            }
            if (hasCount()) {
                // Written as a signed varint: count 5 takes one byte, while a negative count takes
                // ten.
                output.writeInt32(5, getCount());
            }
            if (hasFlags()) {
                output.writeBytes(6, getFlags());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasKey()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getKey());
            }
            if (hasLabel()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(2, getLabel());
            }
            // Each element adds its tag byte, its length prefix and its own serialized size, so
            // the total grows with the lists.
            for (Label item : getItems()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(3, item);
            }
            for (Label extra : getExtras()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(4, extra);
            }
            if (hasCount()) {
                // Example: count 5 adds 1 tag byte plus 1 value byte, giving 2; count -1 would add
                // 1 plus 10, giving 11.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(5, getCount());
            }
            if (hasFlags()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(6, getFlags());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Reads fields until the input ends; items and extras append to whatever the lists already
         * hold, so merging into a non-empty Record grows them.
         */
        public Record mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 length-delimited: the key bytes.
                        setKey(input.readBytes());
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 length-delimited: the label string.
                        setLabel(input.readString());
                        break;
                    }
                    // Tag 26 is field 3: a fresh Label is filled from the nested length-delimited
                    // bytes and appended, so each occurrence adds one item.
                    case 26: {
                        Label item = new Label();
                        input.readMessage(item);
                        addItem(item);
                        break;
                    }
                    // Tag 34 is field 4, handled like field 3 but appended to extras.
                    case 34: {
                        Label extra = new Label();
                        input.readMessage(extra);
                        addExtra(extra);
                        break;
                    }
                    case 40: {
                        // Tag 40 is (5 << 3) | 0: field 5 with the varint wire type, read as
                        // int32.
                        setCount(input.readInt32());
                        break;
                    }
                    case 50: {
                        // Tag 50 is (6 << 3) | 2: field 6, read as bytes into flag.
                        setFlag(input.readBytes());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Fields: bytes key (1), string name (3), unsigned 64-bit seq, start and end (4 to 6), string
     * tag (7), repeated Label items (8), repeated Record records (9) and bytes flag (13). Request,
     * Response, Notification2, Ack, Envelope, Choice and Attachment all nest a Packet.
     */
    public static final class Packet extends com.google.protobuf.micro.MessageMicro {
        private com.google.protobuf.micro.ByteStringMicro key = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasKey;
        private String name = "";
        private boolean hasName;
        /**
         * Java long holds the value, but it is encoded as an unsigned varint, so the full 64-bit
         * pattern round-trips unchanged.
         */
        private long seq = 0L;
        private boolean hasSeq;
        private long start = 0L;
        private boolean hasStart;
        private long end = 0L;
        private boolean hasEnd;
        private String tag = "";
        private boolean hasTag;
        /**
         * Both lists start as the shared empty list and only become ArrayLists on first add.
         */
        private List<Label> items = Collections.emptyList();
        private List<Record> records = Collections.emptyList();
        private com.google.protobuf.micro.ByteStringMicro flag = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasFlag;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasKey() {
            return hasKey;
        }

        public com.google.protobuf.micro.ByteStringMicro getKey() {
            return key;
        }

        public Packet setKey(com.google.protobuf.micro.ByteStringMicro key) {
            hasKey = true;
            this.key = key;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return hasName;
        }

        public Packet setName(String name) {
            hasName = true;
            this.name = name;
            return this;
        }

        public long getSeq() {
            return seq;
        }

        public boolean hasSeq() {
            return hasSeq;
        }

        /**
         * Marks seq present even when it is 0, so an explicit zero is written.
         */
        public Packet setSeq(long seq) {
            hasSeq = true;
            this.seq = seq;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return hasStart;
        }

        public Packet setStart(long start) {
            hasStart = true;
            this.start = start;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return hasEnd;
        }

        public Packet setEnd(long end) {
            hasEnd = true;
            this.end = end;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public boolean hasTag() {
            return hasTag;
        }

        public Packet setTag(String tag) {
            hasTag = true;
            this.tag = tag;
            return this;
        }

        public List<Label> getItems() {
            return items;
        }

        /**
         * Reads the live list size; 0 both when nothing was added and when the list is still the
         * shared empty list.
         */
        public int getItemCount() {
            return items.size();
        }

        public Packet addItem(Label item) {
            if (item == null) throw new NullPointerException();
            if (items.isEmpty()) items = new ArrayList<Label>();
            items.add(item);
            return this;
        }

        public List<Record> getRecords() {
            return records;
        }

        public int getRecordCount() {
            return records.size();
        }

        /**
         * Rejects null so writeTo and getSerializedSize can treat every element as a message.
         */
        public Packet addRecord(Record record) {
            if (record == null) throw new NullPointerException();
            // The empty immutable list is replaced before the first add, since it rejects
            // modification.
            if (records.isEmpty()) records = new ArrayList<Record>();
            records.add(record);
            return this;
        }

        public com.google.protobuf.micro.ByteStringMicro getFlags() {
            return flag;
        }

        public boolean hasFlags() {
            return hasFlag;
        }

        public Packet setFlags(com.google.protobuf.micro.ByteStringMicro flags) {
            hasFlag = true;
            this.flag = flags;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasKey()) {
                output.writeBytes(1, getKey());
            }
            if (hasName()) {
                // Field 2 is not used by Packet, so name is written as field 3; input carrying a
                // field 2 falls through to the unknown-field path.
                output.writeString(3, getName());
            }
            if (hasSeq()) {
                // Unsigned encoding: seq 300 takes two value bytes, and a negative long takes ten
                // because its sign bit is set.
                output.writeUInt64(4, getSeq());
            }
            if (hasStart()) {
                output.writeUInt64(5, getStart());
            }
            if (hasEnd()) {
                output.writeUInt64(6, getEnd());
            }
            if (hasTag()) {
                output.writeString(7, getTag());
            }
            // Items are written before records, each element as its own tagged entry, preserving
            // list order.
            for (Label item : getItems()) {
                output.writeMessage(8, item);
            }
            for (Record record : getRecords()) {
                output.writeMessage(9, record);
            }
            if (hasFlags()) {
                // Field 13 gives tag (13 << 3) | 2 = 106, which is still below 128 and so fits in
                // one tag byte.
                output.writeBytes(13, getFlags());
            }
        }

        @Override
        public int getCachedSize() {
            // Same lazy scheme as the other classes; the braces change nothing.
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasKey()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getKey());
            }
            if (hasName()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(3, getName());
            }
            if (hasSeq()) {
                // Example: seq 300 adds one tag byte plus two varint bytes, so 3 in total.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(4, getSeq());
            }
            if (hasStart()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(5, getStart());
            }
            if (hasEnd()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(6, getEnd());
            }
            if (hasTag()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(7, getTag());
            }
            for (Label item : getItems()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(8, item);
            }
            for (Record record : getRecords()) {
                // Each Record entry adds its tag, length prefix and full nested size, which
                // includes its own Label lists.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(9, record);
            }
            if (hasFlags()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(13, getFlags());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Scalars overwrite on repeat, while items and records append, so merging twice doubles
         * list contents.
         */
        public Packet mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1 bytes, the key.
                        setKey(input.readBytes());
                        break;
                    }
                    case 26: {
                        // Tag 26 is (3 << 3) | 2: field 3, the name string.
                        setName(input.readString());
                        break;
                    }
                    case 32: {
                        // Tag 32 is (4 << 3) | 0: field 4 varint, read unsigned into seq.
                        setSeq(input.readUInt64());
                        break;
                    }
                    case 40: {
                        // Tag 40 is field 5 varint: start.
                        setStart(input.readUInt64());
                        break;
                    }
                    case 48: {
                        // Tag 48 is field 6 varint: end.
                        setEnd(input.readUInt64());
                        break;
                    }
                    case 58: {
                        // Tag 58 is (7 << 3) | 2: field 7, the tag string.
                        setTag(input.readString());
                        break;
                    }
                    case 66: {
                        // Tag 66 is (8 << 3) | 2: one nested Label, parsed fresh and appended.
                        Label item = new Label();
                        input.readMessage(item);
                        addItem(item);
                        break;
                    }
                    case 74: {
                        // Tag 74 is (9 << 3) | 2: one nested Record, parsed fresh and appended to
                        // records.
                        Record record = new Record();
                        input.readMessage(record);
                        addRecord(record);
                        break;
                    }
                    case 106: {
                        // Tag 106 is field 13, length-delimited bytes.
                        setFlags(input.readBytes());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Top-level container: int32 code (1), uint32 index (2), six nested message fields (Request 4,
     * Envelope 5, Ack 6, Profile 13, Response 16, Notification2 17), bytes flag (100) and repeated
     * Token items (200). Notice nests a whole Session as its extra field.
     */
    public static final class Session extends com.google.protobuf.micro.MessageMicro {
        private int code = 0;
        private boolean hasCode;
        private int index = 0;
        private boolean hasIndex;
        /**
         * Message fields default to null, so getBody returns null until setBody runs or field 4 is
         * parsed; check hasBody first.
         */
        private Request body = null;
        private boolean hasBody;
        private Envelope header = null;
        private boolean hasHeader;
        private Ack footer = null;
        private boolean hasFooter;
        private Profile status = null;
        private boolean hasStatus;
        private Response meta = null;
        private boolean hasMeta;
        private Notification2 config = null;
        private boolean hasConfig;
        private com.google.protobuf.micro.ByteStringMicro flag = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasFlag;
        private List<Token> items = Collections.emptyList();
        /**
         * -1 until a size has been computed; the nested messages keep their own caches.
         */
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public int getCode() {
            return code;
        }

        public boolean hasCode() {
            return hasCode;
        }

        public Session setCode(int code) {
            hasCode = true;
            this.code = code;
            return this;
        }

        public int getIndex() {
            return index;
        }

        public boolean hasIndex() {
            return hasIndex;
        }

        public Session setIndex(int index) {
            hasIndex = true;
            this.index = index;
            return this;
        }

        public boolean hasBody() {
            return hasBody;
        }

        public Request getBody() {
            return body;
        }

        /**
         * Refuses null, so hasBody being true guarantees getBody is non-null; the same holds for
         * the other five message setters.
         */
        public Session setBody(Request body) {
            if (body == null) throw new NullPointerException();
            this.hasBody = true;
            this.body = body;
            return this;
        }

        public boolean hasHeader() {
            return hasHeader;
        }

        public Envelope getHeader() {
            return header;
        }

        /**
         * Stores the given Envelope by reference; later changes to it show up when this Session is
         * written.
         */
        public Session setHeader(Envelope header) {
            if (header == null) throw new NullPointerException();
            this.hasHeader = true;
            this.header = header;
            return this;
        }

        public boolean hasFooter() {
            return hasFooter;
        }

        public Ack getFooter() {
            return footer;
        }

        public Session setFooter(Ack footer) {
            if (footer == null) throw new NullPointerException();
            this.hasFooter = true;
            this.footer = footer;
            return this;
        }

        public boolean hasStatus() {
            return hasStatus;
        }

        public Profile getStatus() {
            return status;
        }

        public Session setStatus(Profile status) {
            if (status == null) throw new NullPointerException();
            this.hasStatus = true;
            this.status = status;
            return this;
        }

        public boolean hasMeta() {
            return hasMeta;
        }

        public Response getMeta() {
            return meta;
        }

        public Session setMeta(Response meta) {
            if (meta == null) throw new NullPointerException();
            this.hasMeta = true;
            this.meta = meta;
            return this;
        }

        public boolean hasConfig() {
            return hasConfig;
        }

        public Notification2 getConfig() {
            return config;
        }

        public Session setConfig(Notification2 config) {
            if (config == null) throw new NullPointerException();
            this.hasConfig = true;
            this.config = config;
            return this;
        }

        public com.google.protobuf.micro.ByteStringMicro getFlags() {
            return flag;
        }

        public boolean hasFlags() {
            return hasFlag;
        }

        /**
         * No null check, unlike the message setters.
         */
        public Session setFlags(com.google.protobuf.micro.ByteStringMicro flags) {
            hasFlag = true;
            this.flag = flags;
            return this;
        }

        public List<Token> getItems() {
            return items;
        }

        public int getItemCount() {
            return items.size();
        }

        /**
         * Rejects null; the first add replaces the shared empty list with an ArrayList.
         */
        public Session addItem(Token item) {
            if (item == null) throw new NullPointerException();
            if (items.isEmpty()) items = new ArrayList<Token>();
            items.add(item);
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasCode()) {
                // code is a signed varint: a negative code costs ten bytes.
                output.writeInt32(1, getCode());
            }
            if (hasIndex()) {
                // index is written with the unsigned 32-bit encoding, so a negative int becomes a
                // five-byte varint.
                output.writeUInt32(2, getIndex());
            }
            if (hasBody()) {
                // Message fields go out as tag, length prefix, then the nested bytes.
                output.writeMessage(4, getBody());
            }
            if (hasHeader()) {
                output.writeMessage(5, getHeader());
            }
            if (hasFooter()) {
                output.writeMessage(6, getFooter());
            }
            if (hasStatus()) {
                output.writeMessage(13, getStatus());
            }
            if (hasMeta()) {
                output.writeMessage(16, getMeta());
            }
            if (hasConfig()) {
                output.writeMessage(17, getConfig());
            }
            if (hasFlags()) {
                // Field 100 gives tag (100 << 3) | 2 = 802, which is above 127 and so takes two
                // tag bytes.
                output.writeBytes(100, getFlags());
            }
            for (Token item : getItems()) {
                // Field 200 gives tag 1602, again two tag bytes; each Token becomes its own entry.
                output.writeMessage(200, item);
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasCode()) {
                // Example: code 3 adds 1 tag byte plus 1 value byte, giving 2.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(1, getCode());
            }
            if (hasIndex()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(2, getIndex());
            }
            if (hasBody()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(4, getBody());
            }
            if (hasHeader()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(5, getHeader());
            }
            if (hasFooter()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(6, getFooter());
            }
            if (hasStatus()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(13, getStatus());
            }
            if (hasMeta()) {
                // Field 16 gives tag 130, which already needs two tag bytes, unlike fields 1 to
                // 15.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(16, getMeta());
            }
            if (hasConfig()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(17, getConfig());
            }
            if (hasFlags()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(100, getFlags());
            }
            // Each Token adds two tag bytes, its length prefix and its own size.
            for (Token item : getItems()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(200, item);
            }
            cachedSize = size;
            return size;
        }

        /**
         * A nested message field that appears twice is replaced by the second copy rather than
         * merged into the first; only items accumulate.
         */
        public Session mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is (1 << 3) | 0: field 1 varint, the code.
                        setCode(input.readInt32());
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 varint, read unsigned into index.
                        setIndex(input.readUInt32());
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2: a new Request is filled from the nested bytes, then
                    // stored.
                    case 34: {
                        Request body = new Request();
                        input.readMessage(body);
                        setBody(body);
                        break;
                    }
                    // Tag 42 is field 5: a new Envelope.
                    case 42: {
                        Envelope header = new Envelope();
                        input.readMessage(header);
                        setHeader(header);
                        break;
                    }
                    // Tag 50 is field 6: a new Ack.
                    case 50: {
                        Ack footer = new Ack();
                        input.readMessage(footer);
                        setFooter(footer);
                        break;
                    }
                    // Tag 106 is field 13: a new Profile.
                    case 106: {
                        Profile status = new Profile();
                        input.readMessage(status);
                        setStatus(status);
                        break;
                    }
                    // Tag 130 is (16 << 3) | 2: a new Response.
                    case 130: {
                        Response meta = new Response();
                        input.readMessage(meta);
                        setMeta(meta);
                        break;
                    }
                    // Tag 138 is (17 << 3) | 2: a new Notification2.
                    case 138: {
                        Notification2 config = new Notification2();
                        input.readMessage(config);
                        setConfig(config);
                        break;
                    }
                    // Tag 802 is field 100 length-delimited, read as raw bytes.
                    case 802: {
                        setFlags(input.readBytes());
                        break;
                    }
                    // Tag 1602 is field 200: one Token parsed and appended.
                    case 1602: {
                        Token item = new Token();
                        input.readMessage(item);
                        addItem(item);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Four optional fields: int32 kind (1), bytes value (2), int32 count (3) and int32 offset (4);
     * Session carries Tokens as its repeated field 200.
     */
    public static final class Token extends com.google.protobuf.micro.MessageMicro{
        private int kind = 0;
        private boolean hasKind;
        private com.google.protobuf.micro.ByteStringMicro value = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasValue;
        private int count = 0;
        private boolean hasCount;
        private int offset = 0;
        private boolean hasOffset;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return hasKind;
        }

        /**
         * Sets presence even for 0, so an explicit zero kind is still sent.
         */
        public Token setKind(int kind) {
            hasKind = true;
            this.kind = kind;
            return this;
        }

        public com.google.protobuf.micro.ByteStringMicro getValue() {
            return value;
        }

        public boolean hasValue() {
            return hasValue;
        }

        public Token setValue(com.google.protobuf.micro.ByteStringMicro value) {
            hasValue = true;
            this.value = value;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return hasCount;
        }

        public Token setCount(int count) {
            hasCount = true;
            this.count = count;
            return this;
        }

        public int getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return hasOffset;
        }

        public Token setOffset(int offset) {
            hasOffset = true;
            this.offset = offset;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            // Order 1 to 4 matches getSerializedSize, so the cached size equals the bytes written.
            if (hasKind()) {
                output.writeInt32(1, getKind());
            }
            if (hasValue()) {
                output.writeBytes(2, getValue());
            }
            if (hasCount()) {
                output.writeInt32(3, getCount());
            }
            if (hasOffset()) {
                output.writeInt32(4, getOffset());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Example: kind 1 and offset 2 set, others absent: 2 bytes each, so size 4.
            int size = 0;
            if (hasKind()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(1, getKind());
            }
            if (hasValue()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(2, getValue());
            }
            if (hasCount()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getCount());
            }
            if (hasOffset()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(4, getOffset());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Each field overwrites on repeat; there are no lists, so merging never accumulates.
         */
        public Token mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8: field 1 varint, kind.
                        setKind(input.readInt32());
                        break;
                    }
                    case 18: {
                        // Tag 18: field 2 length-delimited, value bytes.
                        setValue(input.readBytes());
                        break;
                    }
                    case 24: {
                        // Tag 24 is (3 << 3) | 0: field 3 varint, count.
                        setCount(input.readInt32());
                        break;
                    }
                    case 32: {
                        // Tag 32 is field 4 varint, offset.
                        setOffset(input.readInt32());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Nine optional fields: bytes owner (1), nested Record info (2), int32 level, rank and score
     * (3, 5, 6), bytes avatar (4), uint32 votes and streak (7, 8) and uint64 stamp (9). Session
     * holds a Profile as its field 13.
     */
    public static final class Profile extends com.google.protobuf.micro.MessageMicro {
        private com.google.protobuf.micro.ByteStringMicro owner = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasOwner;
        /**
         * Null until set; setInfo refuses null, so hasInfo implies a usable Record.
         */
        private Record info = null;
        private boolean hasInfo;
        private int level = 0;
        private boolean hasLevel;
        private com.google.protobuf.micro.ByteStringMicro avatar = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasAvatar;
        private int rank = 0;
        private boolean hasRank;
        private int score = 0;
        private boolean hasScore;
        private int votes = 0;
        private boolean hasVotes;
        private int streak = 0;
        private boolean hasStreak;
        /**
         * Sent with the unsigned 64-bit encoding, so any long value round-trips bit for bit.
         */
        private long stamp = 0L;
        private boolean hasStamp;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasOwner() {
            return hasOwner;
        }

        public com.google.protobuf.micro.ByteStringMicro getOwner() {
            return owner;
        }

        public Profile setOwner(com.google.protobuf.micro.ByteStringMicro owner) {
            hasOwner = true;
            this.owner = owner;
            return this;
        }

        public boolean hasInfo() {
            return hasInfo;
        }

        public Record getInfo() {
            return info;
        }

        /**
         * Keeps the caller's Record by reference; no copy is taken.
         */
        public Profile setInfo(Record info) {
            if (info == null) throw new NullPointerException();
            this.hasInfo = true;
            this.info = info;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return hasLevel;
        }

        public Profile setLevel(int level) {
            hasLevel = true;
            this.level = level;
            return this;
        }

        public com.google.protobuf.micro.ByteStringMicro getAvatar() {
            return avatar;
        }

        public boolean hasAvatar() {
            return hasAvatar;
        }

        public Profile setAvatar(com.google.protobuf.micro.ByteStringMicro avatar) {
            hasAvatar = true;
            this.avatar = avatar;
            return this;
        }

        public int getRank() {
            return rank;
        }

        public boolean hasRank() {
            return hasRank;
        }

        public Profile setRank(int rank) {
            hasRank = true;
            this.rank = rank;
            return this;
        }

        public int getScore() {
            return score;
        }

        public boolean hasScore() {
            return hasScore;
        }

        public Profile setScore(int score) {
            hasScore = true;
            this.score = score;
            return this;
        }

        public int getVotes() {
            return votes;
        }

        public boolean hasVotes() {
            return hasVotes;
        }

        /**
         * Any int is accepted; a negative value is sent as a five-byte unsigned varint.
         */
        public Profile setVotes(int votes) {
            hasVotes = true;
            this.votes = votes;
            return this;
        }

        public int getStreak() {
            return streak;
        }

        public boolean hasStreak() {
            return hasStreak;
        }

        public Profile setStreak(int streak) {
            hasStreak = true;
            this.streak = streak;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return hasStamp;
        }

        public Profile setStamp(long stamp) {
            hasStamp = true;
            this.stamp = stamp;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasOwner()) {
                output.writeBytes(1, getOwner());
            }
            if (hasInfo()) {
                // The Record is written in full, including its Label lists, inside one
                // length-delimited entry.
                output.writeMessage(2, getInfo());
            }
            if (hasLevel()) {
                output.writeInt32(3, getLevel());
            }
            if (hasAvatar()) {
                output.writeBytes(4, getAvatar());
            }
            if (hasRank()) {
                output.writeInt32(5, getRank());
            }
            if (hasScore()) {
                output.writeInt32(6, getScore());
            }
            if (hasVotes()) {
                // votes and streak use the unsigned 32-bit encoding, unlike level, rank and score,
                // which are signed.
                output.writeUInt32(7, getVotes());
            }
            if (hasStreak()) {
                output.writeUInt32(8, getStreak());
            }
            if (hasStamp()) {
                output.writeUInt64(9, getStamp());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasOwner()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getOwner());
            }
            if (hasInfo()) {
                // Adds tag, length prefix and the Record's recomputed size, which also refreshes
                // the Record's own cache.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(2, getInfo());
            }
            if (hasLevel()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getLevel());
            }
            if (hasAvatar()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(4, getAvatar());
            }
            if (hasRank()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(5, getRank());
            }
            if (hasScore()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(6, getScore());
            }
            if (hasVotes()) {
                // Example: votes 200 adds one tag byte plus two varint bytes, so 3.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(7, getVotes());
            }
            if (hasStreak()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(8, getStreak());
            }
            if (hasStamp()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(9, getStamp());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Builds a fresh Profile and fills it from the whole array; malformed bytes raise
         * InvalidProtocolBufferMicroException. The cast holds because parsing returns the same
         * Profile it filled.
         */
        public static Profile parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
            return ((Profile) new Profile().mergeFrom(data));
        }

        /**
         * Each scalar field overwrites on repeat, and a second info entry replaces the first
         * Record.
         */
        public Profile mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1 bytes, owner.
                        setOwner(input.readBytes());
                        break;
                    }
                    case 18: {
                        // Tag 18: field 2, a new Record parsed from the nested bytes.
                        Record info = new Record();
                        input.readMessage(info);
                        setInfo(info);
                        break;
                    }
                    case 24: {
                        // Tag 24: field 3 varint, level.
                        setLevel(input.readInt32());
                        break;
                    }
                    case 34: {
                        // Tag 34: field 4 bytes, avatar.
                        setAvatar(input.readBytes());
                        break;
                    }
                    case 40: {
                        // Tag 40: field 5 varint, rank.
                        setRank(input.readInt32());
                        break;
                    }
                    case 48: {
                        // Tag 48: field 6 varint, score.
                        setScore(input.readInt32());
                        break;
                    }
                    case 56: {
                        // Tag 56 is (7 << 3) | 0: votes, read unsigned.
                        setVotes(input.readUInt32());
                        break;
                    }
                    case 64: {
                        // Tag 64 is field 8 varint: streak, read unsigned.
                        setStreak(input.readUInt32());
                        break;
                    }
                    case 72: {
                        // Tag 72 is field 9 varint: stamp, read as unsigned 64-bit.
                        setStamp(input.readUInt64());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Six optional fields: bytes sender (1), nested Result detail (2), nested Session extra (3),
     * string text (4), uint64 time (5) and uint32 priority (6). Through extra a Notice can carry
     * every message type in this file.
     */
    public static final class Notice extends com.google.protobuf.micro.MessageMicro {
        private com.google.protobuf.micro.ByteStringMicro sender = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasSender;
        private Result detail = null;
        private boolean hasDetail;
        /**
         * Holds a full Session, whose size can dominate the Notice's size.
         */
        private Session extra = null;
        private boolean hasExtra;
        private String text = "";
        private boolean hasText;
        private long time = 0L;
        private boolean hasTime;
        private int priority = 0;
        private boolean hasPriority;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasSender() {
            return hasSender;
        }

        public com.google.protobuf.micro.ByteStringMicro getSender() {
            return sender;
        }

        public Notice setSender(com.google.protobuf.micro.ByteStringMicro sender) {
            hasSender = true;
            this.sender = sender;
            return this;
        }

        public boolean hasDetail() {
            return hasDetail;
        }

        public Result getDetail() {
            return detail;
        }

        /**
         * Refuses null, so hasDetail always pairs with a non-null Result.
         */
        public Notice setDetail(Result detail) {
            if (detail == null) throw new NullPointerException();
            this.hasDetail = true;
            this.detail = detail;
            return this;
        }

        public boolean hasExtra() {
            return hasExtra;
        }

        public Session getExtra() {
            return extra;
        }

        /**
         * Refuses null, so hasExtra always pairs with a non-null Session.
         */
        public Notice setExtra(Session extra) {
            if (extra == null) throw new NullPointerException();
            this.hasExtra = true;
            this.extra = extra;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return hasText;
        }

        /**
         * No null check; presence is marked even for "".
         */
        public Notice setText(String text) {
            hasText = true;
            this.text = text;
            return this;
        }

        public long getTime() {
            return time;
        }

        public boolean hasTime() {
            return hasTime;
        }

        public Notice setTime(long time) {
            hasTime = true;
            this.time = time;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return hasPriority;
        }

        public Notice setPriority(int priority) {
            hasPriority = true;
            this.priority = priority;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasSender()) {
                output.writeBytes(1, getSender());
            }
            if (hasDetail()) {
                output.writeMessage(2, getDetail());
            }
            if (hasExtra()) {
                // The nested Session is written with its own tags, including the two-byte tags of
                // its fields 100 and 200.
                output.writeMessage(3, getExtra());
            }
            if (hasText()) {
                output.writeString(4, getText());
            }
            if (hasTime()) {
                // time uses the unsigned 64-bit encoding and priority the unsigned 32-bit one.
                output.writeUInt64(5, getTime());
            }
            if (hasPriority()) {
                output.writeUInt32(6, getPriority());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasSender()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getSender());
            }
            if (hasDetail()) {
                // Each nested message adds tag, length prefix and its recomputed size.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(2, getDetail());
            }
            if (hasExtra()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(3, getExtra());
            }
            if (hasText()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(4, getText());
            }
            if (hasTime()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(5, getTime());
            }
            if (hasPriority()) {
                // Example: priority 5 adds one tag byte and one value byte, giving 2.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(6, getPriority());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Creates a Notice and parses the whole array into it; the cast is valid because parsing
         * returns that same Notice.
         */
        public static Notice parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
            return ((Notice) new Notice().mergeFrom(data));
        }

        /**
         * Nested detail and extra are replaced, not merged, when they occur twice.
         */
        public Notice mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1 bytes, sender.
                        setSender(input.readBytes());
                        break;
                    }
                    case 18: {
                        // Tag 18: field 2, a fresh Result.
                        Result detail = new Result();
                        input.readMessage(detail);
                        setDetail(detail);
                        break;
                    }
                    case 26: {
                        // Tag 26: field 3, a fresh Session, which recursively parses all its own
                        // nested messages.
                        Session extra = new Session();
                        input.readMessage(extra);
                        setExtra(extra);
                        break;
                    }
                    case 34: {
                        // Tag 34: field 4, text string.
                        setText(input.readString());
                        break;
                    }
                    case 40: {
                        // Tag 40: field 5 varint, read unsigned 64-bit.
                        setTime(input.readUInt64());
                        break;
                    }
                    case 48: {
                        // Tag 48: field 6 varint, read unsigned 32-bit.
                        setPriority(input.readUInt32());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Four optional fields: uint32 code (1), Span body (3), Attachment attachment (4) and Choice
     * summary (5). Field 2 is not used, so input carrying it takes the unknown-field path.
     */
    public static final class Result extends com.google.protobuf.micro.MessageMicro {
        private int code = 0;
        private boolean hasCode;
        private Span body = null;
        private boolean hasBody;
        private Attachment attachment = null;
        private boolean hasAttachment;
        private Choice summary = null;
        private boolean hasSummary;
        /**
         * -1 until a size has been computed.
         */
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public int getCode() {
            return code;
        }

        public boolean hasCode() {
            return hasCode;
        }

        /**
         * The int is sent with the unsigned 32-bit encoding; a negative code costs five value
         * bytes.
         */
        public Result setCode(int code) {
            hasCode = true;
            this.code = code;
            return this;
        }

        public boolean hasBody() {
            return hasBody;
        }

        public Span getBody() {
            return body;
        }

        /**
         * Refuses null; the same rule holds for setAttachment and setSummary.
         */
        public Result setBody(Span body) {
            if (body == null) throw new NullPointerException();
            this.hasBody = true;
            this.body = body;
            return this;
        }

        public boolean hasAttachment() {
            return hasAttachment;
        }

        public Attachment getAttachment() {
            return attachment;
        }

        public Result setAttachment(Attachment attachment) {
            if (attachment == null) throw new NullPointerException();
            this.hasAttachment = true;
            this.attachment = attachment;
            return this;
        }

        public boolean hasSummary() {
            return hasSummary;
        }

        public Choice getSummary() {
            return summary;
        }

        public Result setSummary(Choice summary) {
            if (summary == null) throw new NullPointerException();
            this.hasSummary = true;
            this.summary = summary;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasCode()) {
                output.writeUInt32(1, getCode());
            }
            if (hasBody()) {
                // Written as field 3 because field 2 is skipped.
                output.writeMessage(3, getBody());
            }
            if (hasAttachment()) {
                output.writeMessage(4, getAttachment());
            }
            if (hasSummary()) {
                output.writeMessage(5, getSummary());
            }
        }

        @Override
        public int getCachedSize() {
            // Computes the size only when none has been stored yet.
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasCode()) {
                // Example: code 1 adds 1 tag byte plus 1 value byte, giving 2.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(1, getCode());
            }
            if (hasBody()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(3, getBody());
            }
            if (hasAttachment()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(4, getAttachment());
            }
            if (hasSummary()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(5, getSummary());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Nested fields are replaced on repeat, while code is simply overwritten.
         */
        public Result mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8: field 1 varint, read unsigned into code.
                        setCode(input.readUInt32());
                        break;
                    }
                    case 26: {
                        // Tag 26 is (3 << 3) | 2: a new Span filled from the nested bytes.
                        Span body = new Span();
                        input.readMessage(body);
                        setBody(body);
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4: a new Attachment, stored under a local name that
                        // differs from the field's.
                        Attachment successorList = new Attachment();
                        input.readMessage(successorList);
                        setAttachment(successorList);
                        break;
                    }
                    case 42: {
                        // Tag 42 is (5 << 3) | 2: a new Choice.
                        Choice summary = new Choice();
                        input.readMessage(summary);
                        setSummary(summary);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Three optional fields: bytes label (1) and int32 start and end (2, 3); Result holds one Span
     * as its body.
     */
    public static final class Span extends com.google.protobuf.micro.MessageMicro {
        private com.google.protobuf.micro.ByteStringMicro label = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasLabel;
        private int start = 0;
        private boolean hasStart;
        private int end = 0;
        private boolean hasEnd;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public com.google.protobuf.micro.ByteStringMicro getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return hasLabel;
        }

        public Span setLabel(com.google.protobuf.micro.ByteStringMicro label) {
            hasLabel = true;
            this.label = label;
            return this;
        }

        /**
         * Marks start present even when 0; the setters come before their getters here, which has
         * no effect on behaviour.
         */
        public Span setStart(int start) {
            hasStart = true;
            this.start = start;
            return this;
        }

        public int getStart() {
            return start;
        }

        public boolean hasStart() {
            return hasStart;
        }

        public Span setEnd(int end) {
            hasEnd = true;
            this.end = end;
            return this;
        }

        public int getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return hasEnd;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasLabel()) {
                output.writeBytes(1, getLabel());
            }
            if (hasStart()) {
                // start and end are signed varints, so a negative bound costs ten bytes.
                output.writeInt32(2, getStart());
            }
            if (hasEnd()) {
                output.writeInt32(3, getEnd());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasLabel()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getLabel());
            }
            if (hasStart()) {
                // Example: start 4 and end 9 with no label: 2 + 2 = 4 bytes.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(2, getStart());
            }
            if (hasEnd()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getEnd());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Overwrites each field on repeat.
         */
        public Span mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1 bytes, label.
                        setLabel(input.readBytes());
                        break;
                    }
                    case 16: {
                        // Tag 16 is (2 << 3) | 0: field 2 varint, start.
                        setStart(input.readInt32());
                        break;
                    }
                    case 24: {
                        // Tag 24: field 3 varint, end.
                        setEnd(input.readInt32());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Single optional field 1 holding a Packet; Session carries a Request as its field 4.
     */
    public static final class Request extends com.google.protobuf.micro.MessageMicro {
        private Packet payload = null;
        private boolean hasPayload;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasPayload() {
            return hasPayload;
        }

        public Packet getPayload() {
            return payload;
        }

        /**
         * Refuses null, so a present payload is always a real Packet.
         */
        public Request setPayload(Packet payload) {
            if (payload == null) throw new NullPointerException();
            this.hasPayload = true;
            this.payload = payload;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasPayload()) {
                // Written as tag 10, a length prefix and the Packet's bytes.
                output.writeMessage(1, getPayload());
            }
        }

        @Override
        public int getCachedSize() {
            // Computes only when nothing is cached yet.
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasPayload()) {
                // Example: a Packet of size 4 adds 1 tag byte + 1 length byte + 4, giving 6.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, getPayload());
            }
            cachedSize = size;
            return size;
        }

        /**
         * A second field-1 entry replaces the payload with a newly parsed Packet.
         */
        public Request mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 length-delimited: a fresh Packet is filled from the
                        // nested bytes.
                        Packet payload = new Packet();
                        input.readMessage(payload);
                        setPayload(payload);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Same shape as Request, one Packet at field 1; Session holds it as field 16.
     */
    public static final class Response extends com.google.protobuf.micro.MessageMicro {
        private Packet result = null;
        private boolean hasResult;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasResult() {
            return hasResult;
        }

        public Packet getResult() {
            return result;
        }

        /**
         * Refuses null so hasResult implies a usable Packet.
         */
        public Response setResult(Packet result) {
            if (result == null) throw new NullPointerException();
            this.hasResult = true;
            this.result = result;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasResult()) {
                // Emits nothing when no result was set, giving a zero-length message.
                output.writeMessage(1, getResult());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            // Size is 0 when result is absent; otherwise tag, length prefix and the Packet's size.
            if (hasResult()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, getResult());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Creates a Response and parses the whole array into it; malformed input raises
         * InvalidProtocolBufferMicroException.
         */
        public static Response parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
            return (Response)new Response().mergeFrom(data);
        }

        /**
         * Returns when input ends or when an unknown field cannot be skipped.
         */
        public Response mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1, a new Packet parsed and stored as result.
                        Packet result = new Packet();
                        input.readMessage(result);
                        setResult(result);
                        break;
                    }
                }
            }
        }

    }

    /**
     * One Packet at field 1; Session carries it as field 17.
     */
    public static final class Notification2 extends com.google.protobuf.micro.MessageMicro {
        private Packet event = null;
        private boolean hasEvent;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasEvent() {
            return hasEvent;
        }

        public Packet getEvent() {
            return event;
        }

        /**
         * Refuses null so the presence flag and a non-null event always go together.
         */
        public Notification2 setEvent(Packet event) {
            if (event == null) throw new NullPointerException();
            this.hasEvent = true;
            this.event = event;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasEvent()) {
                // Written only when present; an empty Notification2 serializes to zero bytes.
                output.writeMessage(1, getEvent());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasEvent()) {
                // Adds tag, length prefix and the Packet's freshly computed size.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, getEvent());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Creates a Notification2 and fills it from the whole array; the cast holds because
         * parsing returns that same object.
         */
        public static Notification2 parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
            return (Notification2)new Notification2().mergeFrom(data);
        }

        /**
         * A later field-1 entry replaces the event instead of merging into it.
         */
        public Notification2 mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1, a new Packet.
                        Packet event = new Packet();
                        input.readMessage(event);
                        setEvent(event);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Two optional fields: bytes kind (1) and Packet target (2); Result holds a Choice as its
     * field 5.
     */
    public static final class Choice extends com.google.protobuf.micro.MessageMicro {
        private com.google.protobuf.micro.ByteStringMicro kind = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private boolean hasKind;
        private Packet target = null;
        private boolean hasTarget;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public com.google.protobuf.micro.ByteStringMicro getKind() {
            return kind;
        }

        public boolean hasKind() {
            return hasKind;
        }

        /**
         * No null check for kind, unlike setTarget below.
         */
        public Choice setKind(com.google.protobuf.micro.ByteStringMicro kind) {
            hasKind = true;
            this.kind = kind;
            return this;
        }

        public boolean hasTarget() {
            return hasTarget;
        }

        public Packet getTarget() {
            return target;
        }

        /**
         * Refuses null so hasTarget implies a non-null Packet.
         */
        public Choice setTarget(Packet target) {
            if (target == null) throw new NullPointerException();
            this.hasTarget = true;
            this.target = target;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasKind()) {
                // kind is written first, then target, matching the order in getSerializedSize.
                output.writeBytes(1, getKind());
            }
            if (hasTarget()) {
                output.writeMessage(2, getTarget());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasKind()) {
                // Example: a 3-byte kind adds 1 tag + 1 length + 3, giving 5.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getKind());
            }
            if (hasTarget()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(2, getTarget());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Both fields overwrite on repeat; target is replaced by a newly parsed Packet.
         */
        public Choice mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1 bytes, kind.
                        setKind(input.readBytes());
                        break;
                    }
                    case 18: {
                        // Tag 18 is (2 << 3) | 2: a fresh Packet for target.
                        Packet target = new Packet();
                        input.readMessage(target);
                        setTarget(target);
                        break;
                    }
                }
            }
        }

    }

    /**
     * One Packet at field 1; Session carries it as field 6.
     */
    public static final class Ack extends com.google.protobuf.micro.MessageMicro {
        private Packet subject = null;
        private boolean hasSubject;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasSubject() {
            return hasSubject;
        }

        public Packet getSubject() {
            return subject;
        }

        /**
         * Refuses null, keeping hasSubject and a non-null subject in step.
         */
        public Ack setSubject(Packet subject) {
            if (subject == null) throw new NullPointerException();
            this.hasSubject = true;
            this.subject = subject;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasSubject()) {
                // Written only when present.
                output.writeMessage(1, getSubject());
            }
        }

        @Override
        public int getCachedSize() {
            // Computes only when nothing is cached yet.
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasSubject()) {
                // Adds tag, length prefix and the Packet's recomputed size.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, getSubject());
            }
            cachedSize = size;
            return size;
        }

        /**
         * A repeated field 1 replaces the subject.
         */
        public Ack mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1, a new Packet.
                        Packet subject = new Packet();
                        input.readMessage(subject);
                        setSubject(subject);
                        break;
                    }
                }
            }
        }

    }

    /**
     * One Packet at field 1; Session carries it as field 5.
     */
    public static final class Envelope extends com.google.protobuf.micro.MessageMicro {
        private Packet wrapped = null;
        private boolean hasWrapped;
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            return mergeFields(input);
        }

        public boolean hasWrapped() {
            return hasWrapped;
        }

        public Packet getWrapped() {
            return wrapped;
        }

        /**
         * Refuses null so hasWrapped implies a usable Packet.
         */
        public Envelope setWrapped(Packet wrapped) {
            if (wrapped == null) throw new NullPointerException();
            this.hasWrapped = true;
            this.wrapped = wrapped;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException {
            if (hasWrapped()) {
                // Emits tag 10, length and the Packet bytes only when a Packet was set.
                output.writeMessage(1, getWrapped());
            }
        }

        @Override
        public int getCachedSize() {
            // Computes only when nothing is cached yet.
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasWrapped()) {
                // Size is 0 without a Packet; otherwise tag, length prefix and nested size.
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, getWrapped());
            }
            cachedSize = size;
            return size;
        }

        /**
         * A later field-1 entry replaces the wrapped Packet.
         */
        public Envelope mergeFields(com.google.protobuf.micro.CodedInputStreamMicro input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1, a fresh Packet filled from the nested bytes.
                        Packet wrapped = new Packet();
                        input.readMessage(wrapped);
                        setWrapped(wrapped);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Four optional fields: bytes payload (1), Packet meta (2), int32 count (3) and bytes extra
     * (4); Result holds one as its field 4. The presence flags are declared after their accessors,
     * which Java allows.
     */
    public static final class Attachment extends com.google.protobuf.micro.MessageMicro{
        private com.google.protobuf.micro.ByteStringMicro payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        private Packet meta = null;
        private int count = 0;
        private com.google.protobuf.micro.ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        /**
         * -1 until a size has been computed.
         */
        private int cachedSize = -1;

        @Override
        public com.google.protobuf.micro.MessageMicro mergeFrom(
        com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            return mergeFields(input);
        }

        public com.google.protobuf.micro.ByteStringMicro getPayload() {
            return payload;
        }

        public boolean hasPayload() {
            return hasPayload;
        }

        /**
         * No null check; presence is marked whatever value is passed.
         */
        public Attachment setPayload(com.google.protobuf.micro.ByteStringMicro payload) {
            hasPayload = true;
            this.payload = payload;
            return this;
        }

        /**
         * Declared below its accessors, but it is an ordinary field initialised to false like the
         * others.
         */
        private boolean hasPayload;

        public boolean hasMeta() {
            return hasMeta;
        }

        public Packet getMeta() {
            return meta;
        }

        /**
         * Refuses null so hasMeta implies a non-null Packet.
         */
        public Attachment setMeta(Packet meta) {
            if (meta == null) throw new NullPointerException();
            hasMeta = true;
            this.meta = meta;
            return this;
        }

        private boolean hasMeta;

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return hasCount;
        }

        /**
         * Marks count present even for 0; a negative count later costs ten bytes as a signed
         * varint.
         */
        public Attachment setCount(int count) {
            hasCount = true;
            this.count = count;
            return this;
        }

        private boolean hasCount;

        public com.google.protobuf.micro.ByteStringMicro getExtra() {
            return extra;
        }

        public boolean hasExtra() {
            return hasExtra;
        }

        public Attachment setExtra(com.google.protobuf.micro.ByteStringMicro extra) {
            hasExtra = true;
            this.extra = extra;
            return this;
        }

        private boolean hasExtra;

        @Override
        public void writeTo(
                com.google.protobuf.micro.CodedOutputStreamMicro output)
                throws IOException {
            // Fields go out in order 1 to 4, the same order getSerializedSize sums them.
            if (hasPayload()) {
                output.writeBytes(1, getPayload());
            }
            if (hasMeta()) {
                output.writeMessage(2, getMeta());
            }
            if (hasCount()) {
                output.writeInt32(3, getCount());
            }
            if (hasExtra()) {
                output.writeBytes(4, getExtra());
            }
        }

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            // Example: payload of 2 bytes and count 1: (1 + 1 + 2) + (1 + 1) = 6.
            if (hasPayload()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getPayload());
            }
            if (hasMeta()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(2, getMeta());
            }
            if (hasCount()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getCount());
            }
            if (hasExtra()) {
                size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(4, getExtra());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Scalar and bytes fields overwrite on repeat; meta is replaced by a newly parsed Packet.
         */
        public Attachment mergeFields(
        com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10: field 1 bytes, payload.
                        setPayload(input.readBytes());
                        break;
                    }
                    case 18: {
                        // Tag 18: field 2, a fresh Packet for meta.
                        Packet meta = new Packet();
                        input.readMessage(meta);
                        setMeta(meta);
                        break;
                    }
                    case 24: {
                        // Tag 24: field 3 varint, count.
                        setCount(input.readInt32());
                        break;
                    }
                    case 34: {
                        // Tag 34: field 4 bytes, extra.
                        setExtra(input.readBytes());
                        break;
                    }
                }
            }
        }

    }

}
