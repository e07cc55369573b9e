/*
 * Constants only: each variable keeps one fixed int, so the ids must stay distinct and 0 stays
 * reserved.
 */
package in.co.lanrenex;

/**
 * Ids of the data-binding variables that the layouts declare; 0 stands for all of them.
 */
public class BR {
  public static final int _all = 0;

  public static final int activeForms = 1;

  public static final int assignedAreas = 2;

  public static final int dataCollected = 3;

  public static final int proj = 4;
}
