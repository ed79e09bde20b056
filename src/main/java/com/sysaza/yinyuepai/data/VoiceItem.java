/*
 * Mutable pair of positions; typePos starts at 0 and tmpPos at -1 until set.
 */
package com.sysaza.yinyuepai.data;

public class VoiceItem {
  private int typePos = 0;
  private int tmpPos = -1;
  public int getTmpPos() {
    return tmpPos;
  }

  public int getTypePos() {
    return typePos;
  }

  public void setTmpPos(int tmpPos) {
    this.tmpPos = tmpPos;
  }

  public void setTypePos(int typePos) {
    this.typePos = typePos;
  }

}
