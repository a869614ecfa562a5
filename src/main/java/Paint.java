import controlP5.Button;
import controlP5.ColorWheel;
import controlP5.ControlP5;
import controlP5.Slider;
import controlP5.Textfield;
import controlP5.Toggle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import processing.core.PApplet;

/*
* The application's specs:
*   + The canvas has 2 sides:
*      - Top Side: The colors and stuff you use to draw with.
*      - Bottom Side: This is Canvas that you actually draw on
*   + Easy to use. Click and And you can draw.
*   + To eraze a drawing, click the "Erase All" button.
*
* */

public class Paint extends PApplet {
  /*  Important Variables    */
  ControlP5 cp5;
  BufferedReader reader;
  String       line;

  /* Canvas Settings   */
  int X, Y, W, H;
  int CanvasWidth, CanvasHeight;
  int PanelHeight;

  /* Shape    */
  int PenSizeW, PenSizeH;
  int Shape;

  /* Colors */
  int Mode; // This will be used to switch between pen and eraser
  int BackgroundColor;
  int PenColor;
  int oldPenColor;

  /* File  */
  String name;
  PrintWriter output;
  File selected; // The file chosen in "Open"

  public void setup(){
    ResetTheSetup();
  }

  public void ResetTheSetup(){
    /* cp5 setup */
    cp5 = new ControlP5(this);

    /* Canvas Settings */
    surface.setResizable(true);
    surface.setTitle("Paint");
    frameRate(10000);

    Y = 0;
    X = 0;

    PanelHeight = 200;
    CanvasWidth = width;
    CanvasHeight = height - PanelHeight;

    BackgroundColor = 200;
    PenColor = 0;
    oldPenColor = 0;

    PenSizeW = 20;
    PenSizeH = 20;

    background(BackgroundColor);
    AddUI();
  }


  public void draw(){
    // The file picker calls fileSelected from outside the draw loop, so the file is only stored
    // there and replayed once here before the canvas is ticked.
    if (selected != null) { opened(selected); selected = null; } // drawn here, inside a frame
    TickCanvas();
    // The panel is repainted after the canvas, so a large pen circle drawn near the panel edge is
    // covered again on every frame.
    TickPaintPallet();
    SavePainted();
  }

  public void ClearCanvas(){
    fill(BackgroundColor);
    noStroke();
    rect(0, PanelHeight, CanvasWidth, CanvasHeight);
  }

  public void SavePainted(){
    if(mousePressed == true && mouseY > PanelHeight){// If the mouse is pressed below the panel, record the point.
      if(output != null){
          // In eraser mode PenColor holds the background color, so erased strokes replay as
          // circles in the stage color that was active when they were recorded.
          output.println(mouseX + " "+ mouseY + " " + PenColor + " " + PenSizeW); // "X Y PenColor PenSize"
      }
    }
  }

  public void DrawPaintPallet(){
    noStroke();

    fill(0);
    rect(0, 0, width, PanelHeight);

    fill(PenColor);
    stroke(255);
    strokeWeight(5);
    circle(300, 120, PenSizeW);
    noStroke();
  }

  public void TickPaintPallet(){
    DrawPaintPallet();
    // Updates the text of the button to show you what mode you are in!
    if(Mode == 0) { cp5.get(Toggle.class,"Mode").setLabel("Mode: Pen"); }
    else { cp5.get(Toggle.class,"Mode").setLabel("Mode: Eraser"); }
  }

  public void TickCanvas(){
    CanvasWidth = width;
    CanvasHeight = height - PanelHeight;

    if(Mode == 0){
      // ControlP5 links each controller to the field or method of the same name, so this wheel,
      // the "PenSizeW" slider and the "Mode" toggle write straight into those fields.
      oldPenColor = cp5.get(ColorWheel.class,"oldPenColor").getRGB();
      PenColor = oldPenColor;
    }
    else {
      PenColor = BackgroundColor;
    }

    if(mousePressed == true){// If the mouse is pressed, then draw.
      // Only Shape 1 draws anything, and the height argument is never used.
      DrawShape(mouseX, mouseY, PenSizeW, 10, 1);
    }
  }

  public void DrawShape(int x, int y, int w, int h, int Shape){
    fill(PenColor);
    noStroke();

    // This checks the mouse position rather than y, so nothing is painted while the pointer is
    // over the panel.
    if(mouseY > PanelHeight){
      if(Shape == 1){
        circle(x, y, w);
      }
    }
  }

  public void AddUI() {
    // Create Font
    cp5.setFont(createFont("Ubuntu", 12));

    // Button Settings
    cp5.addButton("ClearCanvas")
            .setPosition(10, 10)
            .setSize(100, 30)
            .setLabel("Erase All");

    /* Open-Save */
    cp5.addButton("Open")
            .setPosition(340, 10)
            .setSize(70, 30)
            .setLabel("Open");

    cp5.addButton("Save")
            .setPosition(420, 10)
            .setSize(100, 30)
            .setLabel("Start Saving");

    cp5.addTextfield("name")
            .setPosition(420, 50)
            .setSize(100, 30)
            .setLabel("File name");



    // Color Wheel Settings
    cp5.addColorWheel("oldPenColor", 10 , 70, 100)
            .setLabel("Pen Color");


    // Slider Settings
    cp5.addSlider("PenSizeW")
            .setPosition(120, 10)
            .setSize(100, 30)
            .setLabel("Pen Size:")
            .setRange(1, 130)
            .getCaptionLabel().align(ControlP5.LEFT, 3).setPaddingX(10);

    // Color Wheel Settings
    cp5.addColorWheel("BackgroundColor", 120 , 70, 100)
            .setLabel("Stage Color");


    // Toggle Settings
    cp5.addToggle("Mode")
            .setPosition(230, 10)
            .setSize(95, 30)
            .setLabel("Mode: Pen")
            .setMode(ControlP5.SWITCH)
            .getCaptionLabel().align(ControlP5.LEFT, 3).setPaddingX(5);


    // Pen size value label
    cp5.getController("PenSizeW").getValueLabel().align(ControlP5.RIGHT, 3).setPaddingX(10);
  }

  /**
   * Called by ControlP5 when the "BackgroundColor" wheel changes, so picking a stage color also
   * wipes the canvas.
   */
  public void BackgroundColor(int c){
    BackgroundColor = c;
    ClearCanvas();
  }

  public void Open(){
    selectInput("Select file", "fileSelected"); // Selecting the file. When found, its passed into the function opened by draw()
  }

  public void fileSelected(File f){
    selected = f;
  }

  public void Save(){
    name = cp5.get(Textfield.class,"name").getText();
    // Autoflush is on, so every recorded point reaches the file at once, and each Save starts a
    // new writer.
    output = new PrintWriter(createWriter(name+".epi"), true);// creates a file that can be saved later
  }

  public void opened(File f){
    if (f == null) { // The selection was cancelled
      return;
    }

    reader = createReader(f.getAbsolutePath());// Connecting the program to the file

    // Marks in the current recording where an opened file was replayed.
    if (output != null) {
      output.println("new");
    }

    try {
      line = reader.readLine(); // reads the first line so the loop knows whether the file has any input.
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    while (line != null) { // If not done with the file, keep going
      try {
        line = reader.readLine(); // read again, for the new line
      }
      catch (IOException e) {
        e.printStackTrace();
      }
      if (line == null) {
        break;
      }
      // "new" markers separate sessions and hold no point.
      if (line.equals("new")) { continue; }

        // For example "150 300 -16777216 20" draws an opaque black circle of diameter 20 at (150,
        // 300).
        String []pieces = split(line, " ");// takes that line and seperates it into an array
        // "X Y PenColor PenSize"
        int x = parseInt(pieces[0]);
        int y = parseInt(pieces[1]);
        int w = parseInt(pieces[3]);
        int col = parseInt(pieces[2]);
        fill(col);
        circle(x, y, w);
    }

  }

  /*  DO NOT DELETE    */
  public void settings(){
    // Processing requires size() in settings() rather than setup().
    size(900, 700);
  }

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "Paint" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
