package com.galvorio.poker;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.StringTokenizer;

/**
 * GameFileTokenizer is a File tokenizer for breaking up a game file into its
 * constituent parts in the proper order.
 */
public class GameFileTokenizer {
    private StringTokenizer quotes = null;
    private StringTokenizer spaces = null;
    private boolean EOL = false;
    private boolean BOL = true;
    private BufferedReader in;

    public GameFileTokenizer(Reader r) {
        in = new BufferedReader(r);
    }

    /** Makes sure nothing left on line, not like Java StringTokenizer */
    public void advancePastEOL() throws Exception {
        if (EOL == false) {
            // Only ';' may follow the last token read; anything else throws.
            if ((spaces != null) && spaces.hasMoreTokens()) {
                throw new Exception("Extra information on line: " + spaces.nextToken());
            }
            if ((quotes != null) && quotes.hasMoreTokens()) {
                String t = quotes.nextToken();
                if (!t.equals(";")) {
                    throw new Exception("Extra information on line: " + t);
                }
            }
        }
        // Resetting both flags makes the next nextToken read a new line.
        EOL = false;
        BOL = true;
    }

    /**
     * Read in the next token from the file. This skips past unquoted
     * comments and reads quoted items as honest tokens.
     */
    public String nextToken() throws Exception {
        String r = null;
        do {
            // Words from the current unquoted segment are returned first.
            if ((spaces != null) && spaces.hasMoreTokens()) {
                r = spaces.nextToken();
                break;
            } else if ((quotes != null) && quotes.hasMoreTokens()) {
                if (!EOL) {
                    String token = quotes.nextToken();
                    // ';' ends the line; nothing after it is returned until advancePastEOL.
                    if (token.equals(";")) {
                        EOL = true;
                        break;
                    } else if (token.equals("\"") || token.equals("'")) {
                        // look for the matching element of quote
                        r = "";
                        while (true) {
                            if (!quotes.hasMoreTokens()) {
                                throw new Exception("unmatched quotes!");
                            }
                            String s = quotes.nextToken();
                            if (s.equals(token)) {
                                break;
                            }
                            r = r + s;
                        }
                        break;
                    }

                    spaces = new StringTokenizer(token);
                    // Only this segment is dropped; BOL stays true, so the next segment is tested
                    // the same way.
                    if (BOL && (!spaces.hasMoreTokens() || token.startsWith("*") || token.startsWith("\032"))) {
                        // kill '* ' and control chars
                        // Effectively gobble up line if starts like this
                        spaces = null;
                        continue;
                    }
                    BOL = false;
                    continue;
                }
                // at end of line: nothing more to return
                break;
            } else if (BOL) {
                String line;
                if ((line = in.readLine()) != null) { // gets next line
                    // Lines of fewer than two characters or starting with '*' leave quotes
                    // exhausted, so the loop reads another line.
                    if ((line.length() > 1) && !line.startsWith("*")) {
                        // The trailing true returns the quote marks and ';' as tokens.
                        quotes = new StringTokenizer(line, "\"';", true);
                        spaces = null; // reset this since we have a new line
                    }
                } else {
                    // end of stream
                    break;
                }

            } else {
                // automatic end of line
                EOL = true;
                break;
            }
        } while (true);
        // Null means end of line or end of stream.
        return r;
    }
}
