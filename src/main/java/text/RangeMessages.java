package text;

/** The start of an index-range error message: "{first}{from}{second}{to}{third}", to be completed by the caller. */
public final class RangeMessages {
    private RangeMessages() {
    }

    public static StringBuilder begin(String first, int from, int to, String second, String third) {
        StringBuilder message = new StringBuilder(first);
        message.append(from);
        message.append(second);
        message.append(to);
        message.append(third);
        return message;
    }
}
