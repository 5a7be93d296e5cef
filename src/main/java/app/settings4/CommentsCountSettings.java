/*
 * Contract to store and read an integer comments count, plus isEnabled.
 */
package app.settings4;

public interface CommentsCountSettings {

	void setCommentsCount(int commentCount);

	int getCommentsCount();

	void isEnabled();

}
