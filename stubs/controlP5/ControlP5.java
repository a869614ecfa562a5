/* Stand-in for the controlP5 GUI library, written for Paint from its calls. */
package controlP5;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PFont;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

public class ControlP5 implements PConstants {
  public static final int SWITCH = 100;
  final PApplet app;
  final Map<String, Controller<?>> controllers = new LinkedHashMap<>();
  PFont font;
  Textfield focus;

  public ControlP5(PApplet app) {
    this.app = app;
    for (String m : new String[] {"draw", "mouseEvent", "keyEvent"}) app.registerMethod(m, this);
  }

  public void setFont(PFont font) { this.font = font; }

  public Button addButton(String name) { return add(new Button(), name); }

  public Textfield addTextfield(String name) { return add(new Textfield(), name); }

  public Slider addSlider(String name) { return add(new Slider(), name); }

  public Toggle addToggle(String name) { return add(new Toggle(), name); }

  public ColorWheel addColorWheel(String name, int x, int y, int w) {
    return add(new ColorWheel(), name).setPosition(x, y).setSize(w, w);
  }

  public <C> C get(Class<C> type, String name) { return type.cast(controllers.get(name)); }

  public Controller<?> getController(String name) { return controllers.get(name); }

  <C extends Controller<C>> C add(C c, String name) {
    c.cp5 = this;
    c.name = c.label = name;
    try { c.value = field(name).getInt(app); } catch (Exception e) { } // starts from the sketch's field, if any
    controllers.put(name, c);
    return c;
  }

  Field field(String name) throws NoSuchFieldException {
    Field f = app.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  // Hands a value to the sketch's method of that name (with it, or with nothing), else to its field.
  void send(String name, int value) {
    try {
      for (Method m : app.getClass().getMethods()) {
        if (m.getName().equals(name)) { m.invoke(app, m.getParameterCount() > 0 ? new Object[] {value} : null); return; }
      }
      field(name).setInt(app, value);
    } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
  }

  public void draw() {
    app.pushStyle();
    if (font != null) app.textFont(font);
    for (Controller<?> c : controllers.values()) c.draw(app);
    app.popStyle();
  }

  public void mouseEvent(MouseEvent e) {
    int a = e.getAction(), x = e.getX(), y = e.getY();
    if (a == MouseEvent.PRESS) focus = null;
    for (Controller<?> c : controllers.values()) {
      // Only PRESS and DRAG reach controllers and RELEASE is never passed on, so a button acts on
      // press here, unlike controlP5's own Button, which fires on release by default.
      if ((a == MouseEvent.PRESS || a == MouseEvent.DRAG) && x >= c.x && x < c.x + c.w && y >= c.y && y < c.y + c.h)
        c.mouse(x - c.x, y - c.y, a == MouseEvent.DRAG);
    }
  }

  public void keyEvent(KeyEvent e) {
    if (focus != null && e.getAction() == KeyEvent.PRESS) focus.key(e.getKey());
  }
}
