package com.jalvanex.enterprises.myupmc;

/**
 * Directions of the startup graph's main_activity destination. Its global action is the startup
 * graph's, so it delegates to StartupGraphDirections.
 */
public class MainActivityDirections {
  private MainActivityDirections() {
  }

  /**
   * Returns the same directions as the startup graph's factory, so justLoggedIn again defaults to
   * false.
   */
  public static StartupGraphDirections.ActionGlobalMainActivity actionGlobalMainActivity() {
    return StartupGraphDirections.actionGlobalMainActivity();
  }
}
