package pro;

import interaction.ButtonHost;

/** Reacts to the pro buttons (see {@link ButtonHost}). */
public interface ProState extends ButtonHost {
}
