/*
 * Declares, without any behavior, the calls game code makes on a unit: position and facing,
 * visibility, state and mode, level and hit points, animation frames, per-index attributes, damage
 * taken, energy and score.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Common contract for game units: position, facing, state, mode, level, animation, energy and
 * score.
 */
public interface Actor {
    /**
     * Coordinates come back as byte, so callers only ever see values from -128 to 127.
     */
    public byte getX();

    public byte getY();

    /**
     * Takes a byte, while setState takes an int and getState returns an int.
     */
    public void changeState(byte state);

    public byte getDirection();

    public void setVisible(boolean visible);

    public boolean isVisible();

    public void setMode(int mode);

    public int getLevel();

    public boolean isDead();

    public int getMaxHp();

    public int getState();

    public void update();

    public void moveTo(int x, int y);

    public boolean isOnGround();

    public void setFlipped(boolean isFlipped);

    /**
     * An unused argument, then the walk target and the position.
     */
    public void place(int unused, int targetX, int targetY, int x, int y);

    public void setAnimation(int index);

    public int getFrame();

    public int getFrameIndex();

    /**
     * The index chooses which entry is read; getSpeedOf, getDamageOf and getIndexOf below take an
     * index the same way.
     */
    public int getAttr(int index);

    public int getSpeedOf(int index);

    public int getDamageOf(int index);

    public int getIndexOf(int index);

    public int getFrameCount();

    public void paint(Graphics g);

    public void setMaxHp(int maxHp);

    public void setLevel(int level);

    public boolean isActive();

    public boolean isAttacking();

    public Offsets getInfo();

    public boolean isHurt();

    public void setFrame(int frame);

    public void setSpeed(int speed);

    public void setDamage(int damage);

    public int getWidth();

    public int getHeight();

    public int getAnimation();

    public void setState(int state);

    public void loseEnergy(int amount);

    public int getEnergy();

    public void stepX(int dx);

    public int getScore();
}
