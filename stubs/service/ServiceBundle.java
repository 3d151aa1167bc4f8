// Stands in for a service client built from its providers, configuration, settings and ticket.
package service;

import providers.ValueProvider;
import ticket.Ticket;

public final class ServiceBundle {
  public final ValueProvider first;
  public final ValueProvider second;
  public final ValueProvider third;
  public final ValueProvider fourth;
  public final ServiceConfig config;
  public final ServiceSettings settings;
  public final Ticket ticket;

  public ServiceBundle(ValueProvider first, ValueProvider second, ValueProvider third,
      ValueProvider fourth, ServiceConfig config, ServiceSettings settings, Ticket ticket) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.config = config;
    this.settings = settings;
    this.ticket = ticket;
  }
}
