package services;

import host.Host;

/** The host the calculator view model runs in (see {@link Host}). */
public interface CalculatorService extends Host {
}
