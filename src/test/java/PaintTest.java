/*
 * Starts the Paint sketch once in its own window and tests it from outside. It posts Processing
 * mouse and key events, then checks the sketch's fields or reads pixels back. All tests share that
 * one running sketch, so any pen, mode, canvas or background changes made by one test carry into
 * the next.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/* Drives the running sketch with Processing's own mouse and key events. */
public class PaintTest {
  static Paint p = new Paint();

  @BeforeClass public static void start() throws Exception {
    PApplet.runSketch(new String[] {"Paint"}, p);
    frames(5);
  }

  static void frames(int n) throws Exception {
    // Waits until n more frames are drawn, but gives up after 999 sleeps of 5 ms (about 5 s), so a
    // stalled sketch fails the test instead of hanging it.
    for (int f = p.frameCount + n, t = 0; p.frameCount < f && t++ < 999; ) Thread.sleep(5);
  }

  static void mouse(int action, int x, int y) throws Exception {
    // A posted event is queued and handled at the start of a later frame, so the method waits
    // three frames before returning.
    p.postEvent(new MouseEvent(null, 0, action, 0, x, y, PApplet.LEFT, 1));
    frames(3);
  }

  static void click(int x, int y) throws Exception {
    mouse(MouseEvent.PRESS, x, y);
    mouse(MouseEvent.RELEASE, x, y);
  }

  // Reads a pixel between frames.
  static int at(int x, int y) throws Exception {
    p.noLoop();
    Thread.sleep(50);
    int c = p.get(x, y);
    p.loop();
    return c;
  }

  /**
   * color() reads a value from 0 to 255 as a grey level and passes a full ARGB value through
   * unchanged, so this gives the background as a pixel holds it.
   */
  static int stage() { return p.color(p.BackgroundColor); }

  @Test public void startsWithEveryControlDrawn() throws Exception {
    int[] c = {11, 11, 121, 11, 231, 11, 341, 11, 421, 11, 421, 51, 60, 120, 170, 120};
    for (int i = 0; i < c.length; i += 2) assertNotEquals(p.color(0), at(c[i], c[i + 1]));
  }

  @Test public void pressOnTheCanvasPaintsThePen() throws Exception {
    click(450, 300);
    assertEquals(p.color(p.PenColor), at(450, 300));
  }

  @Test public void sliderSetsThePenSizeWithinItsRange() throws Exception {
    click(219, 20);
    assertEquals(130, p.PenSizeW);
    click(135, 20);
    assertEquals(21, p.PenSizeW);
  }

  @Test public void penWheelPicksHueByAngleAndSaturationByDistance() throws Exception {
    click(105, 120);
    click(450, 500);
    assertEquals(0xffff1a1a, at(450, 500));
  }

  @Test public void toggleSwitchesToTheEraserAndBack() throws Exception {
    click(250, 20);
    assertEquals(1, p.Mode);
    assertEquals(p.BackgroundColor, p.PenColor);
    click(250, 20);
    assertEquals(0, p.Mode);
  }

  @Test public void stageWheelRecoloursAndClearsTheCanvas() throws Exception {
    click(450, 650);
    click(170, 80);
    assertNotEquals(200, p.BackgroundColor);
    assertEquals(stage(), at(450, 650));
  }

  @Test public void eraseAllClearsTheCanvas() throws Exception {
    click(700, 400);
    assertNotEquals(stage(), at(700, 400));
    click(20, 20);
    assertEquals(stage(), at(700, 400));
  }

  @Test public void startSavingWritesEachPointDrawn() throws Exception {
    click(430, 60);
    // The Textfield adds printable keys and skips DELETE, and backspace drops the last character,
    // so this types paintTest and then x, then removes the x, leaving paintTest.
    for (char k : "paintTest\u007fx\b".toCharArray()) p.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, k, 0));
    click(430, 20);
    mouse(MouseEvent.PRESS, 500, 450);
    mouse(MouseEvent.DRAG, 520, 460);
    mouse(MouseEvent.RELEASE, 520, 460);
    File f = new File("paintTest.epi");
    // Each saved point is a line of x, y, pen colour and pen size.
    String s = Files.readString(f.toPath()), pen = " " + p.PenColor + " " + p.PenSizeW + "\n";
    f.delete();
    assertTrue(s.contains("500 450" + pen) && s.contains("520 460" + pen));
  }

  @Test public void openDrawsPastNewAndCancelChangesNothing() throws Exception {
    File f = File.createTempFile("paint", ".epi");
    // The first line only tells opened() that the file has input.
    Files.writeString(f.toPath(), "0 0 0 1\n300 450 -65536 30\nnew\n350 650 -16776961 40\n");
    // A null file is how a cancelled dialog arrives, and no reader may be opened for it.
    p.fileSelected(null);
    frames(2);
    assertNull(p.reader);
    p.fileSelected(f);
    frames(2);
    f.delete();
    assertEquals(0xffff0000, at(300, 450));
    assertEquals(0xff0000ff, at(350, 650));
  }
}
