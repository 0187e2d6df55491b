package app.ads.mediation

/**
 * The app's ad configuration, handed to the mediation layer through AdConfigSource.
 */
class AdConfig
