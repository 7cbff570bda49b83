/*
 * Splits header text held in a CharArrayBuffer into tokens and values, advancing a shared
 * ParserCursor as it consumes characters. parseToken and parseValue loop until the cursor ends or
 * reaches a delimiter from the given BitSet. They skip whitespace runs and turn each run between
 * copied pieces into one space. parseValue also hands double-quoted sections to copyQuotedContent,
 * which removes the quotes and resolves backslash escapes. Delimiters are never consumed, so the
 * cursor is left on the delimiter for the caller.
 */
package http.header;

import cz.msebera.android.httpclient.annotation.Immutable;
import cz.msebera.android.httpclient.message.ParserCursor;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.util.BitSet;

@Immutable
public class HeaderTokenParser {
	/**
	 * The class has no instance fields, so this single shared instance can serve every caller.
	 */
	public static final HeaderTokenParser INSTANCE = new HeaderTokenParser();
	public static final char SP = ' ';
	public static final char HT = '\t';
	public static final char DQUOTE = '\"';
	public static final char BACKSLASH = '\\';
	public static final char CR = '\r';
	public static final char LF = '\n';

	/**
	 * Builds a delimiter set from character codes, e.g. toBitSet('=', ';') to stop at both
	 * characters.
	 */
	public static BitSet toBitSet(int... chs) {
		BitSet tos = new BitSet();
		for (int ch : chs) {
			tos.set(ch);
		}
		return tos;
	}

	public void copyContent(CharArrayBuffer buf, ParserCursor cur, BitSet tos, StringBuilder dst) {
		int pos = cur.getPos();
		int index = cur.getPos();
		int indFrom = cur.getUpperBound();
		for (int i = index; i < indFrom; i++) {
			char ch = buf.charAt(i);
			// Stops at a delimiter or whitespace without consuming it. pos counts only copied
			// characters, so the cursor lands on the stopping character.
			if (((tos != null) && (tos.get(ch))) || (isWhitespace(ch))) {
				break;
			}
			pos++;
			dst.append(ch);
		}
		cur.updatePos(pos);
	}

	public void copyQuotedContent(CharArrayBuffer buf, ParserCursor cur, StringBuilder dst) {
		if (cur.atEnd()) {
			return;
		}
		int pos = cur.getPos();
		int indFrom = cur.getPos();
		int indTo = cur.getUpperBound();
		// Leaves the cursor unchanged if the current character is not an opening quote.
		if (buf.charAt(pos) != '"') {
			return;
		}
		pos++;
		indFrom++;

		boolean esc = false;
		for (int i = indFrom; i < indTo; i++) {
			char ch = buf.charAt(i);
			// A backslash before a quote or another backslash yields just that character. Before
			// any other character both are kept, so a\"b gives a"b while a\xb stays a\xb.
			if (esc) {
				// keep the backslash unless it escapes a quote or another backslash
				if ((ch != DQUOTE) && (ch != BACKSLASH)) {
					dst.append(BACKSLASH);
				}
				dst.append(ch);
				esc = false;
			} else {
				if (ch == DQUOTE) {
					// The closing quote is consumed too. Without one, copying runs to the upper
					// bound and the cursor ends there.
					pos++;
					break;
				}
				if (ch == BACKSLASH) {
					esc = true;
				} else if ((ch != CR) && (ch != LF)) {
					dst.append(ch);
				}
			}
			pos++;
		}
		cur.updatePos(pos);
	}

	public void copyUnquotedContent(CharArrayBuffer buf, ParserCursor cur, BitSet tos, StringBuilder dst) {
		int pos = cur.getPos();
		int index = cur.getPos();
		int indFrom = cur.getUpperBound();
		for (int i = index; i < indFrom; i++) {
			char ch = buf.charAt(i);
			// Also stops at a double quote so parseValue can switch to quoted copying mid-value.
			// For example, abc"d e" yields abcd e.
			if (((tos != null) && (tos.get(ch))) || (isWhitespace(ch)) || (ch == '"')) {
				break;
			}
			pos++;
			dst.append(ch);
		}
		cur.updatePos(pos);
	}

	public String parseToken(CharArrayBuffer buf, ParserCursor cur, BitSet tos) {
		StringBuilder dst = new StringBuilder();
		boolean whitespace = false;
		while (!cur.atEnd()) {
			char current = buf.charAt(cur.getPos());
			if ((tos != null) && (tos.get(current))) {
				break;
			}
			if (isWhitespace(current)) {
				skipWhitespace(buf, cur);
				whitespace = true;
			} else {
				// A space is added only between copied pieces, so leading and trailing whitespace
				// vanish, e.g. "  a   b  " becomes "a b".
				if ((whitespace) && (dst.length() > 0)) {
					dst.append(' ');
				}
				// Tokens copy double quotes literally; only parseValue treats them as quoting.
				copyContent(buf, cur, tos, dst);
				whitespace = false;
			}
		}
		return dst.toString();
	}

	public String parseValue(CharArrayBuffer buf, ParserCursor cur, BitSet tos) {
		StringBuilder dst = new StringBuilder();
		boolean whitespace = false;
		while (!cur.atEnd()) {
			char current = buf.charAt(cur.getPos());
			if ((tos != null) && (tos.get(current))) {
				break;
			}
			if (isWhitespace(current)) {
				skipWhitespace(buf, cur);
				whitespace = true;
			} else if (current == '"') {
				if ((whitespace) && (dst.length() > 0)) {
					dst.append(' ');
				}
				copyQuotedContent(buf, cur, dst);
				whitespace = false;
			} else {
				if ((whitespace) && (dst.length() > 0)) {
					dst.append(' ');
				}
				copyUnquotedContent(buf, cur, tos, dst);
				whitespace = false;
			}
		}
		return dst.toString();
	}

	public void skipWhitespace(CharArrayBuffer buf, ParserCursor cur) {
		int pos = cur.getPos();
		int index = cur.getPos();
		int indFrom = cur.getUpperBound();
		for (int i = index; (i < indFrom) &&
				(isWhitespace(buf.charAt(i))); i++) {
			pos++;
		}
		cur.updatePos(pos);
	}

	public static boolean isWhitespace(char ch) {
		// Only space, tab, CR and LF count as whitespace; any other character is copied as
		// content.
		return (ch == SP) || (ch == HT) || (ch == CR) || (ch == LF);
	}
}
