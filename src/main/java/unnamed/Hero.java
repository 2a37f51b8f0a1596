/*
 * Drives the player character as a two-level state machine. The mode field picks the overall
 * behaviour: normal play, walking to a target, or waiting on an animation. The state field picks
 * the current action within mode 0. changeState records a state and makes sure a fitting animation
 * is playing. update, called once per frame, advances the animation with step and moves to the
 * next state when the last frame is reached. Walking moves the shared Board by 1 per axis per
 * update, states 25 to 27 unlock that board near their end, and health and energy are capped at
 * 100 after every update.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Hero extends Unit {
  /**
   * Raised on the second-to-last frame of states 25 to 27 and cleared by the next state-0 update
   * in mode 0; read through isBusy.
   */
  private boolean busy;
  private Board stage;
  /**
   * Completion flag for modes 1 to 3: setMode clears it for any mode but 0, and update sets it
   * once the target is reached or an animation hits its last frame.
   */
  private boolean arrived;
  /**
   * Counts mode-0 updates from 0 to 4 for the energy refill; it keeps its value while other modes
   * run.
   */
  private int frameCounter;

  public Hero(String name, Image sprite, Board stage) {
    super(name, sprite);
    this.busy = false;
    this.frameCounter = 0;
    this.arrived = false;
    this.stage = stage;
  }

  /**
   * Stores the new state, then, if the current animation does not fit it, passes the matching
   * animation number to setState and returns. States 0 to 6 and 12 to 16 use the animation of the
   * same number; 17 uses 16, 20 uses 10 and 25 to 27 use 12. States 21 to 24 and unknown values
   * keep whatever animation is playing.
   */
  public final void changeState(byte state) {
    this.state = state;

    switch (this.state) {
      case 0:
        if (this.getAnimation() != 0) {
          this.setState((byte) 0);
          return;
        }
        break;
      case 1:
        if (this.getAnimation() != 1) {
          this.setState((byte) 1);
          return;
        }
        break;
      case 2:
        if (this.getAnimation() != 2) {
          this.setState((byte) 2);
          return;
        }
        break;
      case 3:
        if (this.getAnimation() != 3) {
          this.setState((byte) 3);
          return;
        }
        break;
      case 4:
        if (this.getAnimation() != 4) {
          this.setState((byte) 4);
          return;
        }
        break;
      case 5:
        if (this.getAnimation() != 5) {
          this.setState((byte) 5);
          return;
        }
        break;
      case 6:
        if (this.getAnimation() != 6) {
          this.setState((byte) 6);
          return;
        }
        break;
      case 7:
        // Chain states 7 to 11 also accept the previous link's animation, so changeState(7) while
        // animation 2 is still running leaves it alone; update swaps to animation 7 once animation
        // 2 reaches its last frame.
        if (this.getAnimation() != 2 && this.getAnimation() != 7) {
          this.setState((byte) 7);
          return;
        }
        break;
      case 8:
        if (this.getAnimation() != 7 && this.getAnimation() != 8) {
          this.setState((byte) 8);
          return;
        }
        break;
      case 9:
        if (this.getAnimation() != 8 && this.getAnimation() != 9) {
          this.setState((byte) 9);
          return;
        }
        break;
      case 10:
        if (this.getAnimation() != 9 && this.getAnimation() != 10) {
          this.setState((byte) 10);
          return;
        }
        break;
      case 11:
        if (this.getAnimation() != 10 && this.getAnimation() != 11) {
          this.setState((byte) 11);
          return;
        }
        break;
      case 12:
        if (this.getAnimation() != 12) {
          this.setState((byte) 12);
          return;
        }
        break;
      case 13:
        if (this.getAnimation() != 13) {
          this.setState((byte) 13);
          return;
        }
        break;
      case 14:
        if (this.getAnimation() != 14) {
          this.setState((byte) 14);
          return;
        }
        break;
      case 15:
        if (this.getAnimation() != 15) {
          this.setState((byte) 15);
          return;
        }
        break;
      case 16:
        if (this.getAnimation() != 16) {
          this.setState((byte) 16);
          return;
        }
        break;
      case 17:
        if (this.getAnimation() != 16) {
          this.setState((byte) 16);
          return;
        }
        break;
      case 18:
        // States 18 and 19 keep animation 8 if it is playing; otherwise their own animation, 10 or
        // 11, starts directly.
        if (this.getAnimation() != 8 && this.getAnimation() != 10) {
          this.setState((byte) 10);
          return;
        }
        break;
      case 19:
        if (this.getAnimation() != 8 && this.getAnimation() != 11) {
          this.setState((byte) 11);
          return;
        }
        break;
      case 20:
        if (this.getAnimation() != 10) {
          this.setState((byte) 10);
          return;
        }
      case 21:
      case 22:
      case 23:
      case 24:
      default:
        break;
      case 25:
        if (this.getAnimation() != 12) {
          this.setState((byte) 12);
          return;
        }
        break;
      case 26:
        if (this.getAnimation() != 12) {
          this.setState((byte) 12);
          return;
        }
        break;
      case 27:
        if (this.getAnimation() != 12) {
          this.setState((byte) 12);
          return;
        }
    }

  }

  /**
   * Advances the hero by one frame. Most branches either call step or change state, not both, so
   * the update in which a state changes does not step. After the mode branch, health and energy
   * are clamped to 100 and syncPose runs.
   */
  public final void update() {
    switch (this.mode) {
      case 0:
        switch (this.state) {
          case 0:
            // State 0 is idle: it clears busy, which also requests garbage collection, and keeps
            // stepping the idle animation.
            this.setBusy(false);
            this.syncPose();
            this.step();
            break;
          case 1:
            this.step();
            break;
          case 2:
            if (this.getAnimation() == 2) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 3:
          case 5:
          case 12:
            // States 3, 5 and 12 go to state 4 when their last frame is reached with health at or
            // below 0. Otherwise they fall through to the shared rule below: they step, and on the
            // last frame they return to state 0.
            if (this.getFrameIndex() == this.getFrameCount() - 1 && this.health <= 0) {
              this.changeState((byte) 4);
              break;
            }
          case 6:
          case 16:
          case 17:
            if (this.getFrameIndex() == this.getFrameCount() - 1) {
              this.changeState((byte) 0);
            } else {
              this.step();
            }
            break;
          case 4:
            // State 4 does not call step; dead is set only when the frame index already equals the
            // last one.
            if (this.getFrameIndex() == this.getFrameCount() - 1) {
              this.dead = true;
            }
            break;
          case 7:
            // Example for state 7: while animation 2 plays it steps, and at its last frame
            // setState(7) swaps to animation 7. At the last frame of animation 7 the hero returns
            // to state 0. States 8 to 11, 18 and 19 follow the same two-phase pattern with their
            // own animation pairs.
            if (this.getAnimation() == 2) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 7);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 7) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 8:
            if (this.getAnimation() == 7) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 8);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 8) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 9:
            if (this.getAnimation() == 8) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 9);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 9) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 10:
            if (this.getAnimation() == 9) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 10);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 10) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 11:
            if (this.getAnimation() == 10) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 11);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 11) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 13:
            // States 13, 14 and 15 play in sequence. At the end of 15 the hero enters state 4 if
            // health is at or below 0; otherwise state 16 plays and then returns to state 0.
            if (this.getFrameIndex() == this.getFrameCount() - 1) {
              this.changeState((byte) 14);
            } else {
              this.step();
            }
            break;
          case 14:
            if (this.getFrameIndex() == this.getFrameCount() - 1) {
              this.changeState((byte) 15);
            } else {
              this.step();
            }
            break;
          case 15:
            if (this.getFrameIndex() == this.getFrameCount() - 1) {
              if (this.health <= 0) {
                this.changeState((byte) 4);
              } else {
                this.changeState((byte) 16);
              }
            } else {
              this.step();
            }
            break;
          case 18:
            if (this.getAnimation() == 8) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 10);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 10) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 19:
            if (this.getAnimation() == 8) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.setState((byte) 11);
              } else {
                this.step();
              }
            } else if (this.getAnimation() == 11) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 20:
            if (this.getAnimation() == 10) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else {
                this.step();
              }
            } else {
              this.step();
            }
            break;
          case 21:
          case 22:
          case 23:
          case 24:
          default:
            this.step();
            break;
          case 25:
            // States 25 to 27 act only while animation 12 plays. On its second-to-last frame the
            // board is unlocked and busy is set, and on its last frame the hero returns to state
            // 0.
            if (this.getAnimation() == 12) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else if (this.getFrameIndex() == this.getFrameCount() - 2) {
                this.stage.locked = false;
                this.setBusy(true);
                this.step();
              } else {
                this.step();
                // Reaching frame 16 switches to mode 5, which matches no case of the outer switch,
                // so later updates only clamp and sync the pose until setMode is called.
                if (this.getFrameIndex() == 16) {
                  this.mode = 5;
                }
              }
            }
            break;
          case 26:
            if (this.getAnimation() == 12) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else if (this.getFrameIndex() == this.getFrameCount() - 2) {
                this.stage.locked = false;
                this.setBusy(true);
                this.step();
              } else {
                this.step();
                if (this.getFrameIndex() == 16) {
                  this.mode = 5;
                }
              }
            }
            break;
          case 27:
            if (this.getAnimation() == 12) {
              if (this.getFrameIndex() == this.getFrameCount() - 1) {
                this.changeState((byte) 0);
              } else if (this.getFrameIndex() == this.getFrameCount() - 2) {
                this.stage.locked = false;
                this.setBusy(true);
                this.step();
              } else {
                this.step();
                if (this.getFrameIndex() == 16) {
                  this.mode = 5;
                }
              }
            }
        }

        // Refill energy every fifth frame
        ++this.frameCounter;
        if (this.frameCounter == 5) {
          this.frameCounter = 0;
          if (this.energy < 100) {
            // Adding a full 100 and relying on the clamp below refills energy completely: 30
            // becomes 130, then 100.
            this.addEnergy(100);
          }
        }
        break;
      case 1:
        // Walk one step toward the target position
        if (this.arrived) {
          // Once arrived, the walk only keeps the idle animation stepping.
          this.changeState((byte) 0);
          this.step();
        } else if (this.getAnimation() != 0) {
          // If another animation is playing, this update only switches to the idle state; movement
          // starts on the next update.
          this.changeState((byte) 0);
        } else {
          // Each axis moves at most 1 per update through the board, so a target 3 right and 1 down
          // takes one diagonal step and then two horizontal ones. unmirrored becomes false when
          // moving right and true when moving left, and is unchanged when x already matches.
          if (this.posX < this.targetX) {
            this.stage.moveX(1);
            this.unmirrored = false;
          } else if (this.posX > this.targetX) {
            this.stage.moveX(-1);
            this.unmirrored = true;
          }

          if (this.posY < this.targetY) {
            this.stage.moveY(1);
          } else if (this.posY > this.targetY) {
            this.stage.moveY(-1);
          }

          if (this.posX == this.targetX && this.posY == this.targetY) {
            this.arrived = true;
            this.changeState((byte) 0);
          }

          this.step();
        }
        break;
      case 2:
        // Mode 2 plays the idle animation through once and sets arrived at its last frame; if the
        // state is not 0, this update only resets it.
        if (this.state == 0) {
          this.step();
          if (!this.arrived && this.getFrameIndex() == this.getFrameCount() - 1) {
            this.changeState((byte) 0);
            this.arrived = true;
          }
        } else {
          this.changeState((byte) 0);
        }
        break;
      case 3:
        // Mode 3 does not call step; it only sets arrived when the frame index is already the last
        // one.
        if (!this.arrived && this.getFrameIndex() == this.getFrameCount() - 1) {
          this.arrived = true;
        }
        break;
      case 4:
        // Mode 4 plays the idle animation once and, on its last frame, switches to walking in mode
        // 1.
        if (this.state != 0) {
          this.changeState((byte) 0);
        } else {
          if (this.getFrameIndex() == this.getFrameCount() - 1) {
            this.mode = 1;
          }

          this.step();
        }
    }

    // Only upper bounds are enforced; health or energy below 0 is left as it is.
    if (this.health > 100) {
      this.health = 100;
    }

    if (this.energy > 100) {
      this.energy = 100;
    }

    this.syncPose();
  }

  /**
   * No cap here; update clamps energy to 100 afterwards.
   */
  public final void addEnergy(int amount) {
    this.energy += amount;
  }

  /**
   * Raises health by bonus with no cap here; the next update cuts anything above 100 back to 100.
   */
  public final void addBonus(int bonus) {
    this.health += bonus;
  }

  public final boolean isBusy() {
    return this.busy;
  }

  /**
   * Besides storing the flag, System.gc() asks the VM to run garbage collection on every call.
   */
  private void setBusy(boolean flag) {
    this.busy = flag;
    System.gc();
  }

  /**
   * Mode 0 counts as already arrived; any other mode starts with arrived false, so modes 1 to 3
   * report completion afresh.
   */
  public final void setMode(int mode) {
    if (mode == 0) {
      this.arrived = true;
    } else {
      this.arrived = false;
    }

    this.mode = mode;
  }

  static {
    // Passes the tag "bi" to CalraRel.classLoaded when the class initialises;
    // staticClinitSuperClone repeats that call.
    CalraRel.classLoaded("bi");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bi");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
