/*
 * One int constant, 0x7f0d0000, the first value of the 0x7f0d range.
 */
package com.cytaria.clear.thunder;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0d0000;
}
