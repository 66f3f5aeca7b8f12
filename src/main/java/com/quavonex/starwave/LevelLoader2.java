/*
 * Reads levels.xml from the classpath with a SAX parser and builds the level list. startElement
 * starts collecting text for each level element and reads its desc attribute. characters adds the
 * text with whitespace removed. endElement cuts the text into a 5 by 9 grid of cell strings, wraps
 * it with the description in a LevelLoader, and appends it to the static levels vector. Any
 * exception ends the load silently, so levels keeps whatever was added before the failure. Calling
 * loadLevels again appends to the same vector.
 */
package com.quavonex.starwave;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class LevelLoader2 extends DefaultHandler {
    public static Vector levels = new Vector();
    private String levelText;
    private LevelLoader currentLevel;
    private String description;

    public static void loadLevels() {
        try (InputStream in = StarWaveApplet.applet.getClass().getResourceAsStream("/levels.xml")) {

            SAXParserFactory spf = SAXParserFactory.newInstance();
            // do not resolve external entities
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser sp = spf.newSAXParser();

            sp.parse(in, new LevelLoader2());
        }
        catch (Exception e) {
        }
    }

    public final void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
        if (qName.equals("level")) {
            levelText = new String();
            description = attrs.getValue("desc");

            if (description != null) {
                // An empty desc becomes null. A literal backslash followed by n becomes a real
                // newline, so the attribute text a\nb turns into two lines.
                if (description.equals("")) description = null;
                else
                    description = description.replaceAll("\\\\n", "\n");
            }
        }
        else {
            // Any other element switches collection off, so only text that sits directly under a
            // level is gathered.
            levelText = null;
        }
    }

    public final void characters(char[] chars, int startIndex, int length) {
        // do we care about the data?
        if (levelText != null) {
            // get the string copy
            String encoded = new String(chars, startIndex, length);
            // The parser may deliver one element's text in several chunks, so each chunk is
            // stripped and appended in turn.
            encoded = encoded.replaceAll(" ", "");
            encoded = encoded.replaceAll("\n", "");
            encoded = encoded.replaceAll("\r", "");
            encoded = encoded.trim();
            // append to ongoing
            levelText += encoded;
        }
    }

    /**
     * The appended ".NON" entry and the dot split give one string per cell. For example, 45 names
     * joined by dots yield at least 45 entries, and only the first 45 are copied.
     */
    public final void endElement(String namespaceUri, String localName, String qName) {
        // is this a level?
        if (levelText != null) {
            // decode
            String[][] occupancy = new String[5][9];
            // delimit objects
            levelText += (".NON");
            // split up
            String[] cells = levelText.split("\\.");
            // we know the fixed dimensions
            int row = 0;
            // 45 cells in row-major order: i steps 0, 9, ..., 36, so cells 9 to 17 fill row 1.
            // Fewer than 45 entries throw and end the whole load.
            for (int i = 0; i < (5 * 9); i += 9) {
                System.arraycopy(cells, i, occupancy[row++], 0, 9);
            }

            // done, add level
            currentLevel = new LevelLoader(occupancy, description);
            // Levels are appended in document order, so the index in levels follows the order in
            // the file.
            levels.add(currentLevel);
            // clear cache
            levelText = null;
        }
    }

    /**
     * This is true only when the index equals the size exactly. An index beyond the size returns
     * false.
     */
    public static boolean isPastEnd(int index) {
        return index == levels.size();
    }

    public static int getLevelCount() {
        return levels.size();
    }
}
