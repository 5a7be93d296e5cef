package appservice;

/**
 * An application service the ad layer gets from the host.
 */
public interface AppService {
}
