// Stand-in for the gms GetServiceRequest that gms.service.ServiceBrokerProxy sends.
package gms.service;

public class g_2 {
}
