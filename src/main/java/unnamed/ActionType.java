package unnamed;

/**
 * What an in-page link runs (UrlAction.actionType): one of the page's actions, or a group of
 * actions the server names.
 */
public enum ActionType {
	ACTION, ACTIONGROUP
}
