package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * Pairs a board point, copied when constructed, with a message; the default holds (0,0) and a null
 * message.
 */
public class PointMessage {
  private Point bp;
  private String message;

  public PointMessage() {
    bp=new Point(0,0);
    message=null;
  }
  public PointMessage(Point work_bp,String work_message) {
    bp=new Point(work_bp.x,work_bp.y);
    message=work_message;
  }
  public Point getPoint() { return bp; }
  public String getMessage() { return message; }
}
